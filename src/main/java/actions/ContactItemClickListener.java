/*
 * Item-child click listener that, with index 16, opens editing of the passenger at the clicked
 * position on a TrainContactActivity. Clicks on child views other than the edit icon are ignored,
 * as are all other indexes.
 */
package actions;


/**
 * Child click lambdas by index. 16: the edit icon of a TrainContactActivity passenger.
 */
public final class ContactItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    private final int index;
    private final Object owner;

    public ContactItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 16: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                // 编辑乘车人
                if (view.getId() == com.caltevan.ticket.client.R.id.item_cc_edit) {
                    o.editContact(position);
                }
                break;
            }
            default:
                break;
        }
    }
}
