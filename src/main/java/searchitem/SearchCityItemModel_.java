/*
 * Concrete Epoxy model behind SearchCityItemModel. Its fluent setters store the city, the click
 * callback and the optional bind, unbind and visibility listeners, each calling onMutation first
 * so Epoxy can refuse changes once the model is added to a controller. handlePreBind and
 * handlePostBind check that the state has not moved since adding, and equals and hashCode decide
 * which rows Epoxy rebinds when models are diffed.
 */
package searchitem;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.expand.bus.adapter.search.SearchCityModelBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated-style Epoxy model for SearchCityItemModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of SearchCityModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_city.
 */
public class SearchCityItemModel_ extends SearchCityItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchCityModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind and the two onVisibility setters; null means
   * none, and reset clears all four.
   */
  private OnModelBoundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SearchCityItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turns on the checks that fail when the model changes after this point, used by onMutation
    // and validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs before binding, so a change between adding and binding is reported with the row
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener sees the row after binding; the check that follows catches a listener
      // or bind that changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchCityItemModel_ onBind(OnModelBoundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment, so a setter on an already added model fails before
    // any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs first, so the listener sees the row already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchCityItemModel_ onUnbind(OnModelUnboundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told before the base model handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchCityItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchCityItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchCityItemModel_ city(BusCityInfo city) {
    onMutation();
    // Writes the field that setDataBindingVariables in the base model reads.
    super.city = city;
    return this;
  }

  public BusCityInfo city() {
    return super.city;
  }

  @Override
  public SearchCityItemModel_ onClick(Function1<? super BusCityInfo, Unit> onClick) {
    onMutation();
    super.onClick = onClick;
    return this;
  }

  public Function1<? super BusCityInfo, Unit> onClick() {
    return super.onClick;
  }

  /**
   * The id, layout, span and show or hide overloads only forward to EpoxyModel and return this
   * type so calls can be chained.
   */
  @Override
  public SearchCityItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchCityItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchCityItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchCityItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchCityItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchCityItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchCityItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchCityItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchCityItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchCityItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchCityItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout was set; the base model casts the binding to ItemBusCityBinding, so the
    // layout must produce that binding.
    return R.layout.item_bus_city;
  }

  @Override
  public SearchCityItemModel_ reset() {
    // Returns the model to its unset state: the four listeners, then city and onClick, then the
    // base model's own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.city = null;
    super.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchCityItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchCityItemModel_ that = (SearchCityItemModel_) o;
    // Listeners and onClick count only by whether they are set: two models with different non-null
    // lambdas are equal, so a new click lambda alone does not cause a rebind.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // city is compared with its own equals; a different city makes the models unequal and the row
    // is bound again.
    if ((city != null ? !city.equals(that.city) : that.city != null)) {
      return false;
    }
    if (((onClick == null) != (that.onClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each set listener or onClick adds 1 and city adds its hash. With a base hash
    // h, a city hash c and nothing else set, the result is 923521·h + 31·c.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (city != null ? city.hashCode() : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints onClick through its own toString, unlike equals, then appends the base model's text.
    return "SearchCityItemModel_{" +
        "city=" + city + ", " +
        "onClick=" + onClick +
        "}" + super.toString();
  }
}
