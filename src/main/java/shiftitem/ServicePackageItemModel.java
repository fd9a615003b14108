/*
 * Fills the service package offer row shown under a shift, from a ServicePackageBean plus two
 * prices and a tab index. Epoxy sets these values and five callbacks, then setDataBindingVariables
 * writes the name and prices and shows the change link only when the bean allows a change. It
 * wires the submit, change, rights and tab views to their callbacks.
 */
package shiftitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.client.data.bean.ServicePackageBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.databinding.ItemBusShiftExtraViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The service package / member line offer under a shift (item_bus_shift_extra_view): the package
 * name and price, the normal price, submit with it, change it, its rights.
 */
public abstract class ServicePackageItemModel extends DataBindingEpoxyModel {

    /**
     * Any null bean or null name still binds: the name becomes "" and the change link is hidden.
     */
    @EpoxyAttribute
    public ServicePackageBean servicePackageBean;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onSubmit;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onChange;

    /**
     * Shown in the ticket price view after formatting by TextUtil.subZeroAndDot.
     */
    @EpoxyAttribute
    public double price;

    /**
     * Text shown as is in the price view; null shows "".
     */
    @EpoxyAttribute
    public String discountedPrice;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onRights;

    /**
     * Index handed to onTab when the tab view is tapped.
     */
    @EpoxyAttribute
    public int selectTab;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function1<? super Integer, Unit> onTab;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusShiftExtraViewBinding b = (ItemBusShiftExtraViewBinding) binding;
        ServicePackageBean bean = servicePackageBean;
        // The service package name wins; the member line name is used only when it is null, and ""
        // when the bean or both names are null.
        String name = bean == null ? null
                : (bean.getServicePackageName() != null ? bean.getServicePackageName() : bean.getMemberLineName());
        b.shiftExtraName.setText(name == null ? "" : name);
        b.shiftExtraTicketPrice.setText(TextUtil.subZeroAndDot(price));
        b.shiftExtraPrice.setText(discountedPrice == null ? "" : discountedPrice);
        // Boolean.TRUE.equals also covers a null flag, so the change link shows only for an
        // explicit true.
        b.shiftExtraChangeClick.setVisibility(bean != null && Boolean.TRUE.equals(bean.isServicePackageChange()) ? View.VISIBLE : View.GONE);
        b.shiftExtraSubmitClick.setOnClickListener(v -> {
            if (onSubmit != null) {
                onSubmit.invoke();
            }
        });
        b.shiftExtraChangeClick.setOnClickListener(v -> {
            if (onChange != null) {
                onChange.invoke();
            }
        });
        b.shiftExtraRightClick.setOnClickListener(v -> {
            if (onRights != null) {
                onRights.invoke();
            }
        });
        // The tab tap passes this model's selectTab, so the callback learns which index the row
        // was bound with.
        b.shiftExtraTabLayout.setOnClickListener(v -> {
            if (onTab != null) {
                onTab.invoke(selectTab);
            }
        });
    }
}
