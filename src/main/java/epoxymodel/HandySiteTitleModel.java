/*
 * Epoxy data-binding model for the area header row of the site list. It shows an AreaInfo's name,
 * with the first match of the highlight text coloured, plus the parent name and a checked or
 * unchecked icon, and it sends taps on the row to onClick. Setters follow the same onMutation,
 * store, return this pattern as the site row. equals and hashCode cover areaInfo and the highlight
 * text. For the five callbacks they check only whether each one is set, so swapping one lambda for
 * another is not a change, while setting or clearing one is.
 */
package epoxymodel;


import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ItemHandySiteTitleBinding;
import com.caltevan.client.car.handy.adapter.site.HandySiteTitleModelBuilder;
import com.caltevan.client.data.entity.car.AreaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 顺风巴士站点列表里的区域标题（item_handy_site_title）：区域名与所属城市，点击选中整个区域。
 */
public class HandySiteTitleModel extends DataBindingEpoxyModel implements HandySiteTitleModelBuilder,
        com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The area shown. When it is null, binding returns at once and a recycled view keeps its
     * previous content.
     */
    private AreaInfo areaInfo;
    /**
     * Search text to colour in the area name. Null or empty turns colouring off and shows the
     * plain name.
     */
    private String highlight;
    private Function0<Unit> onClick;
    private OnModelBoundListener<HandySiteTitleModel, DataBindingHolder> onBound;
    private OnModelUnboundListener<HandySiteTitleModel, DataBindingHolder> onUnbound;
    private OnModelVisibilityChangedListener<HandySiteTitleModel, DataBindingHolder> onVisibilityChanged;
    private OnModelVisibilityStateChangedListener<HandySiteTitleModel, DataBindingHolder> onVisibilityStateChanged;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_handy_site_title;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Only works when the inflated layout is item_handy_site_title. A different layout passed
        // to layout() makes this cast throw.
        ItemHandySiteTitleBinding view = (ItemHandySiteTitleBinding) binding;
        AreaInfo area = areaInfo;
        if (area == null) return;
        // A null area name becomes "", so indexOf below cannot fail, and any non-empty highlight
        // then gives -1.
        String name = area.getAreaName() == null ? "" : area.getAreaName();
        // Only the first occurrence counts, and the match is case-sensitive. Example: name
        // "Airport East" with highlight "port" gives start 3, so the span covers 3 up to 7, the
        // letters "port".
        int start = highlight == null || highlight.isEmpty() ? -1 : name.indexOf(highlight);
        if (start >= 0) {
            // 搜索词在区域名里着色
            android.text.SpannableString text = new android.text.SpannableString(name);
            // The colour comes from the row's own context on each bind. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge of the match from taking the colour.
            text.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(
                    view.getRoot().getContext(), R.color.car2_blue)), start, start + highlight.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.tvHandyAreaTitle.setText(text);
        } else {
            // The plain String replaces any span left by an earlier bind of the same view.
            view.tvHandyAreaTitle.setText(name);
        }
        // The second text view shows the parent name from getDisplayFullParentName, not a site
        // name.
        view.tvHandySiteName.setText(area.getDisplayFullParentName());
        // The check icon follows isChecked on every bind, so a change in selection shows only
        // after the row is bound again.
        view.ivHandySiteSelect.setImageResource(area.isChecked() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
        // Set on every bind. The lambda reads onClick at tap time, so a null callback makes the
        // tap do nothing.
        view.vHandySiteLayout.setOnClickListener(v -> {
            if (onClick != null) onClick.invoke();
        });
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingHolder object, int position) {
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Called once the views are filled, with the adapter position Epoxy passes in.
        if (onBound != null) onBound.onModelBound(this, holder, position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The superclass unbind runs before the unbound listener is told.
        super.unbind(holder);
        if (onUnbound != null) onUnbound.onModelUnbound(this, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    DataBindingHolder holder) {
        if (onVisibilityChanged != null) {
            // As in the site row, the listener hears of the visibility change before the
            // superclass handles it.
            onVisibilityChanged.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        // The state listener is called first, then the superclass.
        if (onVisibilityStateChanged != null) onVisibilityStateChanged.onVisibilityStateChanged(this, holder, visibilityState);
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public HandySiteTitleModel highlight(String search) {
        onMutation();
        this.highlight = search;
        return this;
    }

    @Override
    public HandySiteTitleModel areaInfo(AreaInfo areaInfo) {
        onMutation();
        this.areaInfo = areaInfo;
        return this;
    }

    /**
     * Plain getter, outside the builder interface.
     */
    public AreaInfo areaInfo() {
        return areaInfo;
    }

    @Override
    public HandySiteTitleModel onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public HandySiteTitleModel onBind(OnModelBoundListener<HandySiteTitleModel, DataBindingHolder> lambda) {
        onMutation();
        this.onBound = lambda;
        return this;
    }

    @Override
    public HandySiteTitleModel onUnbind(OnModelUnboundListener<HandySiteTitleModel, DataBindingHolder> lambda) {
        onMutation();
        this.onUnbound = lambda;
        return this;
    }

    @Override
    public HandySiteTitleModel onVisibilityChanged(OnModelVisibilityChangedListener<HandySiteTitleModel, DataBindingHolder> lambda) {
        onMutation();
        this.onVisibilityChanged = lambda;
        return this;
    }

    @Override
    public HandySiteTitleModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HandySiteTitleModel, DataBindingHolder> lambda) {
        onMutation();
        this.onVisibilityStateChanged = lambda;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HandySiteTitleModel)) return false;
        if (!super.equals(o)) return false;
        HandySiteTitleModel that = (HandySiteTitleModel) o;
        // Each listener takes part only by being null or not, so a new lambda object on every
        // build does not by itself mark the model as changed.
        if ((onBound == null) != (that.onBound == null)) return false;
        if ((onUnbound == null) != (that.onUnbound == null)) return false;
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) return false;
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) return false;
        // Area and highlight are compared by value, with null only equal to null.
        if (areaInfo != null ? !areaInfo.equals(that.areaInfo) : that.areaInfo != null) return false;
        if (highlight != null ? !highlight.equals(that.highlight) : that.highlight != null) return false;
        if ((onClick == null) != (that.onClick == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each callback adds 1 when set and 0 when not, matching the null-only checks in equals so
        // that equal models hash alike.
        result = 31 * result + (onBound != null ? 1 : 0);
        result = 31 * result + (onUnbound != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (areaInfo != null ? areaInfo.hashCode() : 0);
        result = 31 * result + (highlight != null ? highlight.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    /**
     * The id, layout and span overloads pass straight to the superclass and return this as
     * HandySiteTitleModel for chaining.
     */
    @Override
    public HandySiteTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HandySiteTitleModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HandySiteTitleModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HandySiteTitleModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HandySiteTitleModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HandySiteTitleModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HandySiteTitleModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HandySiteTitleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
