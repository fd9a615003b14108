/*
 * Concrete Epoxy model for the charter row. Its setters call onMutation, write into the
 * CarHireModel fields that the bind reads, and return this for chaining through
 * HireShiftModelBuilder. The bound, unbound and visibility listener fields are invoked around
 * Epoxy's lifecycle callbacks. equals and hashCode decide when Epoxy rebinds the row:
 * carBusHireInfo counts by value, while onShift and the bound and unbound listeners count only by
 * whether they are null.
 */
package shiftitem;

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
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.HireShiftModelBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated-style Epoxy model for CarHireModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of HireShiftModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_car_hire_shift.
 */
public class CarHireModel_ extends CarHireModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HireShiftModelBuilder {
  /**
   * Invoked from handlePostBind after each bind; equals and hashCode see only whether it is set.
   */
  private OnModelBoundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked after the base unbind; it is also compared only by null-ness.
   */
  private OnModelUnboundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * This and the next listener are kept out of equals and hashCode, so they never make the model
   * look changed.
   */
  private OnModelVisibilityStateChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CarHireModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then lets Epoxy record its state for debug validation, so later
    // changes can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches attribute changes made between addTo and this bind by checking the state recorded at
    // add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs ahead of the check, so a change it makes to the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarHireModel_ onBind(OnModelBoundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation gives Epoxy the chance to reject changes to a model already added to a
    // controller; every setter here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind comes before the custom listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarHireModel_ onUnbind(OnModelUnboundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The custom listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarHireModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The custom listener gets the visible sizes before the base handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarHireModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarHireModel_ carBusHireInfo(CarBusHireInfo carBusHireInfo) {
    // Fills the field CarHireModel binds its three texts from; with null, the texts are skipped
    // but the tap still works.
    onMutation();
    super.carBusHireInfo = carBusHireInfo;
    return this;
  }

  /**
   * No-argument getter paired with the setter of the same name.
   */
  public CarBusHireInfo carBusHireInfo() {
    return super.carBusHireInfo;
  }

  @Override
  public CarHireModel_ onShift(Function0<Unit> onShift) {
    onMutation();
    // Only setting or clearing this changes the hash; a different non-null lambda does not.
    super.onShift = onShift;
    return this;
  }

  public Function0<Unit> onShift() {
    return super.onShift;
  }

  /**
   * The id overloads forward to EpoxyModel and return CarHireModel_, keeping a call chain typed to
   * this class.
   */
  @Override
  public CarHireModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarHireModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarHireModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarHireModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarHireModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarHireModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout below for this model only.
   */
  @Override
  public CarHireModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarHireModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarHireModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarHireModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarHireModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Applies when layout(int) was never called.
    return R.layout.item_bus_car_hire_shift;
  }

  @Override
  public CarHireModel_ reset() {
    // Drops every listener and both attributes before the base reset, so a reused model starts
    // from nothing.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.carBusHireInfo = null;
    super.onShift = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarHireModel_)) {
      return false;
    }
    // super.equals handles the base state that EpoxyModel compares before this class checks its
    // own fields.
    if (!super.equals(o)) {
      return false;
    }
    CarHireModel_ that = (CarHireModel_) o;
    // Callbacks and listeners are compared only by whether they are null, so new lambdas on each
    // build keep two models equal.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // The info is compared by value; two nulls count as equal.
    if ((carBusHireInfo != null ? !carBusHireInfo.equals(that.carBusHireInfo) : that.carBusHireInfo != null)) {
      return false;
    }
    if (((onShift == null) != (that.onShift == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds fields into the base hash with factor 31, in equals order. For example, with base 0
    // and only the bound listener and onShift set, the steps give 1, 31, 961 and then 29792;
    // larger sums wrap in int arithmetic.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (carBusHireInfo != null ? carBusHireInfo.hashCode() : 0);
    _result = 31 * _result + (onShift != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints both attributes, then the base model's own text.
    return "CarHireModel_{" +
        "carBusHireInfo=" + carBusHireInfo + ", " +
        "onShift=" + onShift +
        "}" + super.toString();
  }
}
