/*
 * Member card popup listener whose three actions all return without effect, both for a
 * QuickOrderDetail owner and for any other owner, so on that screen the popup only displays.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MemberProtocolListener implements com.caltevan.base.member.MemberCardPopup.OnProtocolListener {
    private final int index;
    private final Object owner;

    public MemberProtocolListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The single-argument form sets index to -1; the methods decide only by the owner's type.
    public MemberProtocolListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onDetail(com.caltevan.base.data.global.MemberCardResultG.BenefitsItem detail) {
        if (owner instanceof com.caltevan.client.car.intercity.QuickOrderDetail) {
            // 只展示卡片，不打开权益详情
            return;
        }
    }

    @Override
    public void onProtocol() {
        if (owner instanceof com.caltevan.client.car.intercity.QuickOrderDetail) {
            // 此页隐藏了协议按钮
            return;
        }
    }

    @Override
    public void onSubmit(int position) {
        if (owner instanceof com.caltevan.client.car.intercity.QuickOrderDetail) {
            // 已购卡：无需提交
            return;
        }
    }
}
