/*
 * Concrete model that the Epoxy controller builds for the special-cities row. Each setter calls
 * onMutation, writes the cities, headerText or onClick field inherited from SpecialCitiesModel,
 * and returns this so calls can be chained. addTo records the model's state, and handlePreBind and
 * handlePostBind compare that state through hashCode to catch changes made after adding or during
 * binding. Four optional listeners are kept here and run around Epoxy's bind, unbind and
 * visibility callbacks. equals and hashCode compare cities and headerText by value, but compare
 * onClick and the bound and unbound listeners only by whether they are set; reset clears all of
 * it.
 */
package d6;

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
import com.caltevan.ticket.expand.bus.adapter.city.SpecialCityItemModelBuilder;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated-style Epoxy model for SpecialCitiesModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of SpecialCityItemModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_city_special.
 */
public class SpecialCitiesModel_ extends SpecialCitiesModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SpecialCityItemModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two onVisibility setters; each stays
   * null until set and goes back to null in reset.
   */
  private OnModelBoundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * The two visibility listeners take no part in equals or hashCode, so setting them never makes
   * two models differ.
   */
  private OnModelVisibilityStateChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SpecialCitiesModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, and only then does Epoxy record its current hashCode, so later
    // validation measures changes from this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs before the view is bound; a change since addTo to any hashed value (cities, headerText,
    // or whether onClick or the bound or unbound listener is set) is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs after the binding is applied, and the check after it also covers the
    // listener, so a listener that changes a hashed value of this model trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpecialCitiesModel_ onBind(OnModelBoundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the write so that Epoxy can reject a change to a model already
    // placed in a built controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs before the listener, so the listener gets a holder that has already
    // been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpecialCitiesModel_ onUnbind(OnModelUnboundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told first and the base handling second; both receive the same state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpecialCitiesModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    // Same order as the state callback: listener first, then the base model, with the percentages
    // and pixel sizes passed on unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpecialCitiesModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpecialCitiesModel_ cities(List<BusCityInfo> cities) {
    onMutation();
    // The list is stored by reference, as given; a later change to the caller's list changes what
    // this model holds and what its hashCode reports.
    super.cities = cities;
    return this;
  }

  /**
   * The getters read the inherited fields without onMutation, because reading leaves the model's
   * state unchanged.
   */
  public List<BusCityInfo> cities() {
    return super.cities;
  }

  @Override
  public SpecialCitiesModel_ headerText(String headerText) {
    onMutation();
    super.headerText = headerText;
    return this;
  }

  public String headerText() {
    return super.headerText;
  }

  @Override
  public SpecialCitiesModel_ onClick(Function1<? super BusCityInfo, Unit> onClick) {
    onMutation();
    // Only the presence of the callback counts in equals and hashCode, so two different callbacks
    // compare equal as long as both are set.
    super.onClick = onClick;
    return this;
  }

  public Function1<? super BusCityInfo, Unit> onClick() {
    return super.onClick;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel's own id logic and only narrows the return
   * type, so chained setters keep the concrete type.
   */
  @Override
  public SpecialCitiesModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpecialCitiesModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecialCitiesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpecialCitiesModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecialCitiesModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpecialCitiesModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide likewise delegate to the base model and return this
   * for chaining.
   */
  @Override
  public SpecialCitiesModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpecialCitiesModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpecialCitiesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpecialCitiesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecialCitiesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used whenever layout(int) has not been called on this model.
    return R.layout.item_bus_city_special;
  }

  @Override
  public SpecialCitiesModel_ reset() {
    // The listeners and the three attributes are cleared first, and then the base reset clears its
    // own state, so the model can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.cities = null;
    super.headerText = null;
    super.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof rather than an exact class check, so an instance of a subclass can compare
    // equal to this one.
    if (!(o instanceof SpecialCitiesModel_)) {
      return false;
    }
    // The base model's own state is compared first, so rows that differ there are unequal even
    // when every attribute here matches.
    if (!super.equals(o)) {
      return false;
    }
    SpecialCitiesModel_ that = (SpecialCitiesModel_) o;
    // Listeners compare by presence only: one set and one null differ, while two different set
    // listeners match.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // Null-safe comparison: both null match, one null differs, and otherwise List.equals compares
    // the elements in order.
    if ((cities != null ? !cities.equals(that.cities) : that.cities != null)) {
      return false;
    }
    if ((headerText != null ? !headerText.equals(that.headerText) : that.headerText != null)) {
      return false;
    }
    if (((onClick == null) != (that.onClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals field by field, adding 1 for a set listener or callback and 0 for a null one,
    // in wrapping int arithmetic. Example: base hash h with only the bound listener set gives
    // 31^5·h + 31^4, because each later step multiplies by 31 and adds 0.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (cities != null ? cities.hashCode() : 0);
    _result = 31 * _result + (headerText != null ? headerText.hashCode() : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the three attributes and then the base model's string; the callback prints through
    // its own toString.
    return "SpecialCitiesModel_{" +
        "cities=" + cities + ", " +
        "headerText=" + headerText + ", " +
        "onClick=" + onClick +
        "}" + super.toString();
  }
}
