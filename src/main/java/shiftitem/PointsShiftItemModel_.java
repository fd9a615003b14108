/*
 * Concrete Epoxy model for the points shift row, the type a controller builds and adds. Each
 * builder setter stores a value on the fields declared by PointsShiftItemModel and returns this,
 * so calls chain; the id, layout and show overloads only narrow the return type. Epoxy diffs rows
 * through equals and hashCode, and with its debug validation on, the hash taken when the model is
 * added is compared again before and after binding. All setters must therefore run before addTo;
 * reset clears every attribute and listener.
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
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.expand.bus.adapter.shift.PointsShiftModelBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated-style Epoxy model for PointsShiftItemModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of PointsShiftModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_point_shift.
 */
public class PointsShiftItemModel_ extends PointsShiftItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PointsShiftModelBuilder {
  /**
   * Four optional lifecycle listeners, each set by its builder method, null until then and cleared
   * by reset; only the bound and unbound ones take part in equals and hashCode.
   */
  private OnModelBoundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PointsShiftItemModel_() {
    super();
  }

  /**
   * Adds the model to the controller, then lets Epoxy record this model's state for the checks
   * made at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * First of two checks: fails when an attribute changed between add and bind, that is, when
   * hashCode no longer matches the value recorded at add.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a change the listener makes to the model
   * is caught by it.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PointsShiftItemModel_ onBind(OnModelBoundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the store in every setter so that Epoxy can reject a change to a
    // model that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs first; the listener sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PointsShiftItemModel_ onUnbind(OnModelUnboundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PointsShiftItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public PointsShiftItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PointsShiftItemModel_ busShiftInfo(BusShiftInfo busShiftInfo) {
    onMutation();
    super.busShiftInfo = busShiftInfo;
    return this;
  }

  /**
   * Plain getter for the shift, with no mutation check.
   */
  public BusShiftInfo busShiftInfo() {
    return super.busShiftInfo;
  }

  @Override
  public PointsShiftItemModel_ onPass(Function0<Unit> onPass) {
    onMutation();
    super.onPass = onPass;
    return this;
  }

  public Function0<Unit> onPass() {
    return super.onPass;
  }

  @Override
  public PointsShiftItemModel_ onPoints(Function0<Unit> onPoints) {
    onMutation();
    super.onPoints = onPoints;
    return this;
  }

  public Function0<Unit> onPoints() {
    return super.onPoints;
  }

  @Override
  public PointsShiftItemModel_ onShift(Function0<Unit> onShift) {
    onMutation();
    super.onShift = onShift;
    return this;
  }

  public Function0<Unit> onShift() {
    return super.onShift;
  }

  /**
   * The id overloads pass straight to EpoxyModel and only change the return type so that chaining
   * keeps this class.
   */
  @Override
  public PointsShiftItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PointsShiftItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PointsShiftItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PointsShiftItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PointsShiftItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PointsShiftItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PointsShiftItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PointsShiftItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PointsShiftItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PointsShiftItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PointsShiftItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Layout used when layout(...) was not called.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.item_bus_point_shift;
  }

  /**
   * Clears the four listeners and the four attributes, then lets EpoxyModel reset its own state.
   */
  @Override
  public PointsShiftItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.busShiftInfo = null;
    super.onPass = null;
    super.onPoints = null;
    super.onShift = null;
    super.reset();
    return this;
  }

  /**
   * Checks identity, then type, then the base state, then each attribute in turn; the three
   * callbacks and two listeners compare only by null-ness, and the visibility listeners are not
   * compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PointsShiftItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PointsShiftItemModel_ that = (PointsShiftItemModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((busShiftInfo != null ? !busShiftInfo.equals(that.busShiftInfo) : that.busShiftInfo != null)) {
      return false;
    }
    if (((onPass == null) != (that.onPass == null))) {
      return false;
    }
    if (((onPoints == null) != (that.onPoints == null))) {
      return false;
    }
    if (((onShift == null) != (that.onShift == null))) {
      return false;
    }
    return true;
  }

  /**
   * Folds each part as 31*h plus part. With a null bound and unbound listener, a null shift and
   * all three callbacks set, the result is h*31^6 + 31^2 + 31 + 1 = h*887503681 + 993, where h is
   * the base hash.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (busShiftInfo != null ? busShiftInfo.hashCode() : 0);
    _result = 31 * _result + (onPass != null ? 1 : 0);
    _result = 31 * _result + (onPoints != null ? 1 : 0);
    _result = 31 * _result + (onShift != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the callbacks by their own toString, then appends the base model's text.
    return "PointsShiftItemModel_{" +
        "busShiftInfo=" + busShiftInfo + ", " +
        "onPass=" + onPass + ", " +
        "onPoints=" + onPoints + ", " +
        "onShift=" + onShift +
        "}" + super.toString();
  }
}
