/*
 * A View.OnClickListener whose index picks an action on a BusSort owner. Index 4 opens a ListPopup
 * of scenicNameList and writes the chosen entry back into the station tab; other indices do
 * nothing.
 */
package secretclick;


/**
 * Click lambdas by index. 4: BusSort's station tab opens the station list.
 */
public final class SecretTextClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SecretTextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.BusSort o = (com.caltevan.ticket.expand.bus.widget.BusSort) owner;
                // 出发站：列出车站供选择，第 0 项是“全部”
                if (o.activity == null || o.scenicNameList.isEmpty()) {
                    // With no activity or no names there is nothing to show, so the tap is
                    // ignored.
                    return;
                }
                popup.ListPopup listPopup = new popup.ListPopup(o.activity);
                listPopup.setItems(o.scenicNameList);
                listPopup.listener = (p, v, position) -> {
                    o.stationTab.setText(o.scenicNameList.get(position));
                    // Example: choosing entry 2 puts that name on the tab, marks the tab chosen
                    // and reports onStation(2). Choosing entry 0 leaves the tab unmarked.
                    o.stationTab.setTextChoice(position != 0);
                    if (o.changeListener != null) {
                        o.changeListener.onStation(position);
                    }
                };
                listPopup.showPopup();
                break;
            }
            default:
                break;
        }
    }
}
