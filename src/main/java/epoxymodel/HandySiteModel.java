/*
 * Epoxy data-binding model for one site row of a site list. setDataBindingVariables copies the
 * held IntercitySite into the ItemHandySiteBinding views: name, address, a checked or unchecked
 * icon, and a photo block that is shown only when the scene picture text is non-empty. It also
 * wires taps on the row and on the photo to the onClick and onPhoto callbacks. Every fluent setter
 * calls onMutation before storing its value and returns this for chaining. The bound, unbound and
 * visibility hooks pass events on to optional listeners, and equals and hashCode look only at the
 * superclass state and siteInfo.
 */
package epoxymodel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.Glide;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ItemHandySiteBinding;
import com.caltevan.client.car.handy.adapter.site.HandySiteModelBuilder;
import com.caltevan.client.data.entity.car.IntercitySite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 顺风巴士站点列表里的一个站点（item_handy_site）：名称、地址、实景图，点击选中站点，点图片看大图。
 */
public class HandySiteModel extends DataBindingEpoxyModel implements HandySiteModelBuilder,
        com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The site the row shows. When it is null, binding returns before touching any view, so a
     * recycled row keeps the text, icons and click listeners of whatever it showed before.
     */
    private IntercitySite siteInfo;
    /**
     * Read when the row is tapped, not when it is bound, because the click lambdas look up the
     * field each time. A null value makes the tap do nothing.
     */
    private Function0<Unit> onClick;
    private Function0<Unit> onPhoto;
    /**
     * Optional listeners set through onBind, onUnbind and the two visibility setters. Each is
     * called with this model and the holder.
     */
    private OnModelBoundListener<HandySiteModel, DataBindingHolder> onBound;
    private OnModelUnboundListener<HandySiteModel, DataBindingHolder> onUnbound;
    private OnModelVisibilityChangedListener<HandySiteModel, DataBindingHolder> onVisibilityChanged;
    private OnModelVisibilityStateChangedListener<HandySiteModel, DataBindingHolder> onVisibilityStateChanged;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_handy_site;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // The cast requires the inflated layout to be item_handy_site. If layout() is given a
        // different layout, binding throws ClassCastException.
        ItemHandySiteBinding view = (ItemHandySiteBinding) binding;
        IntercitySite site = siteInfo;
        if (site == null) return;
        view.tvHandySiteName.setText(site.getDisplayName());
        view.tvHandySiteActual.setText(site.getSiteAddress());
        // The icon follows isCheck on every bind, so a selection change only shows up once the row
        // is bound again.
        view.ivHandySiteSelect.setImageResource(site.isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
        // A null picture and "" both give false. In that case the photo block is set to GONE and
        // Glide is not called for this bind.
        boolean hasPhoto = site.getScenePicture() != null && !site.getScenePicture().isEmpty();
        view.vHandySitePhoto.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        if (hasPhoto) {
            // Glide.with(view) ties the load to the lifecycle of the view's host. into() on the
            // same ImageView replaces any earlier load, which matters when rows are recycled.
            Glide.with(view.ivHandySitePhoto).load(site.getScenePicture()).into(view.ivHandySitePhoto);
        }
        // The listeners are set again on every bind, so a recycled view always calls this model's
        // callbacks and not those of the model it showed before.
        view.vHandySiteLayout.setOnClickListener(v -> {
            if (onClick != null) onClick.invoke();
        });
        view.vHandySitePhoto.setOnClickListener(v -> {
            if (onPhoto != null) onPhoto.invoke();
        });
    }

    /**
     * Left empty: nothing needs to run before Epoxy binds the views.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingHolder object, int position) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Runs after setDataBindingVariables, so the listener sees views that are already filled.
        if (onBound != null) onBound.onModelBound(this, holder, position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The superclass unbind runs first, and only then is the unbound listener told.
        super.unbind(holder);
        if (onUnbound != null) onUnbound.onModelUnbound(this, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    DataBindingHolder holder) {
        if (onVisibilityChanged != null) {
            // The listener is called before the superclass handles the same visibility change. The
            // same order holds for visibility state changes below.
            onVisibilityChanged.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        if (onVisibilityStateChanged != null) onVisibilityStateChanged.onVisibilityStateChanged(this, holder, visibilityState);
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public HandySiteModel siteInfo(IntercitySite siteInfo) {
        // onMutation comes before the assignment, so Epoxy's mutation check runs before any state
        // changes. The same pattern holds for every setter below.
        onMutation();
        this.siteInfo = siteInfo;
        return this;
    }

    /**
     * A plain getter that is not part of the builder interface, so it is used on HandySiteModel
     * itself.
     */
    public IntercitySite siteInfo() {
        return siteInfo;
    }

    @Override
    public HandySiteModel onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public HandySiteModel onPhoto(Function0<Unit> onPhoto) {
        onMutation();
        this.onPhoto = onPhoto;
        return this;
    }

    @Override
    public HandySiteModel onBind(OnModelBoundListener<HandySiteModel, DataBindingHolder> lambda) {
        onMutation();
        this.onBound = lambda;
        return this;
    }

    @Override
    public HandySiteModel onUnbind(OnModelUnboundListener<HandySiteModel, DataBindingHolder> lambda) {
        onMutation();
        this.onUnbound = lambda;
        return this;
    }

    @Override
    public HandySiteModel onVisibilityChanged(OnModelVisibilityChangedListener<HandySiteModel, DataBindingHolder> lambda) {
        onMutation();
        this.onVisibilityChanged = lambda;
        return this;
    }

    @Override
    public HandySiteModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HandySiteModel, DataBindingHolder> lambda) {
        onMutation();
        this.onVisibilityStateChanged = lambda;
        return this;
    }

    /**
     * The id and layout overloads only call the superclass and return this typed as
     * HandySiteModel, so chained builder calls keep the concrete type.
     */
    @Override
    public HandySiteModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HandySiteModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HandySiteModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HandySiteModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HandySiteModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HandySiteModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Any layout given here must still inflate to ItemHandySiteBinding, because
     * setDataBindingVariables casts to it.
     */
    @Override
    public HandySiteModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HandySiteModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HandySiteModel)) return false;
        if (!super.equals(o)) return false;
        HandySiteModel that = (HandySiteModel) o;
        // Only siteInfo is compared, through IntercitySite.equals. Two rows that differ only in
        // their callbacks or listeners count as equal.
        return siteInfo != null ? siteInfo.equals(that.siteInfo) : that.siteInfo == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals, 31 * super hash + site hash, with 0 standing for a null
        // site.
        result = 31 * result + (siteInfo != null ? siteInfo.hashCode() : 0);
        return result;
    }
}
