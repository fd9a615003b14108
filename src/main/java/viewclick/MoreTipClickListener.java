package viewclick;


/**
 * Click lambdas by index. 15: BusOrderTipView's "more" lists all pickup codes in a BusTicketCodePopup; its copy
 * button copies them all.
 */
public final class MoreTipClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public MoreTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.ticket.expand.bus.widget.BusOrderTipView o = (com.caltevan.ticket.expand.bus.widget.BusOrderTipView) owner;
                // 多个取票验证码：在弹窗里列出，复制时一起复制
                if (o.activity == null || o.orderInfo == null) {
                    return;
                }
                java.util.List<String> texts = o.orderInfo.getTicketTakeOutTexts();
                final String all = android.text.TextUtils.join("\n", texts);
                final android.content.Context context = o.context;
                com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup popup = new com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup(
                        o.activity, () -> com.caltevan.lib.util.SystemUtil.copyToClipBoard(context, all));
                popup.codes.clear();
                // one row a code: its title, the code, and the card note when tickets are taken with the ID card
                popup.codes.addAll(o.orderInfo.buildTabBeans(busenum.CardTakeMode.TAKE_CARD.getValue().equals(o.orderInfo.getTicketCollectionCard())));
                popup.adapter.notifyDataSetChanged();
                popup.showAtLocation(o.activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
                break;
            }
            default:
                break;
        }
    }
}
