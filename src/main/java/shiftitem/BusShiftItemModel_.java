/*
 * Concrete Epoxy model for the bus shift row, which is what a controller builds and adds. Each
 * attribute setter calls onMutation first, then writes the BusShiftItemModel field the bind reads.
 * It returns this, so calls chain through BusShiftModelBuilder. The four lifecycle listener fields
 * are invoked around Epoxy's bind, unbind and visibility callbacks. equals and hashCode decide
 * when Epoxy rebinds the row: busShiftInfo counts by value, while the callbacks and the bound and
 * unbound listeners count only by whether they are null.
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
import com.caltevan.ticket.expand.bus.adapter.shift.BusShiftModelBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated-style Epoxy model for BusShiftItemModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of BusShiftModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_ticket_shift.
 */
public class BusShiftItemModel_ extends BusShiftItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, BusShiftModelBuilder {
  /**
   * Run after every bind in handlePostBind; only its null-ness takes part in equals and hashCode.
   */
  private OnModelBoundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Run after Epoxy's own unbind work; it is also compared only by null-ness.
   */
  private OnModelUnboundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * The two visibility listeners are left out of equals and hashCode, so setting one of them never
   * makes Epoxy see a changed model.
   */
  private OnModelVisibilityStateChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BusShiftItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo places the model in the controller first; addWithDebugValidation then records
    // its state, so Epoxy can catch later mutations when debug validation is on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Runs before the row is bound. If attributes changed after addTo, the recorded hash no longer
    // matches and Epoxy reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before the state check, so a change the listener makes to the model
    // is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BusShiftItemModel_ onBind(OnModelBoundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation lets Epoxy reject a change to a model that is already added to a controller;
    // every setter below starts the same way.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // Epoxy's own unbind runs first, and only then does the unbound listener receive the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BusShiftItemModel_ onUnbind(OnModelUnboundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener hears of the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BusShiftItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder object) {
    // As with the state listener, the custom listener runs before the base handling of the visible
    // sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BusShiftItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BusShiftItemModel_ busShiftInfo(BusShiftInfo busShiftInfo) {
    // Writes the superclass field that setDataBindingVariables reads; a null value makes that bind
    // return early.
    onMutation();
    super.busShiftInfo = busShiftInfo;
    return this;
  }

  /**
   * Getter overload with no argument, paired with the setter of the same name.
   */
  public BusShiftInfo busShiftInfo() {
    return super.busShiftInfo;
  }

  @Override
  public BusShiftItemModel_ onPass(Function0<Unit> onPass) {
    onMutation();
    // Replacing a non-null callback with another non-null one leaves equals and hashCode
    // unchanged, so it alone does not rebind the row.
    super.onPass = onPass;
    return this;
  }

  public Function0<Unit> onPass() {
    return super.onPass;
  }

  @Override
  public BusShiftItemModel_ onShift(Function0<Unit> onShift) {
    onMutation();
    super.onShift = onShift;
    return this;
  }

  public Function0<Unit> onShift() {
    return super.onShift;
  }

  /**
   * Each id overload only passes its arguments to EpoxyModel and narrows the return type, so a
   * chain keeps the BusShiftItemModel_ methods.
   */
  @Override
  public BusShiftItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BusShiftItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BusShiftItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BusShiftItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BusShiftItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BusShiftItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the default layout below for this model only.
   */
  @Override
  public BusShiftItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BusShiftItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BusShiftItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BusShiftItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BusShiftItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever no layout was given through layout(int).
    return R.layout.item_bus_ticket_shift;
  }

  @Override
  public BusShiftItemModel_ reset() {
    // Clears all four listeners and all three attributes before the base reset, so a reused model
    // carries nothing over from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.busShiftInfo = null;
    super.onPass = null;
    super.onShift = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusShiftItemModel_)) {
      return false;
    }
    // super.equals checks the base state that EpoxyModel compares, before any field of this class
    // is looked at.
    if (!super.equals(o)) {
      return false;
    }
    BusShiftItemModel_ that = (BusShiftItemModel_) o;
    // Listeners count only by null-ness: two models holding different non-null lambdas are still
    // equal, so building a new lambda each time does not rebind the row.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // busShiftInfo is the only field compared by value here; two nulls match.
    if ((busShiftInfo != null ? !busShiftInfo.equals(that.busShiftInfo) : that.busShiftInfo != null)) {
      return false;
    }
    if (((onPass == null) != (that.onPass == null))) {
      return false;
    }
    if (((onShift == null) != (that.onShift == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the base hash with factor 31, in the same order as equals. A set
    // callback adds 1 and a null one adds 0. For example, with base 0 and only onPass set, the
    // steps give 0, 0, 0, 1 and then 31.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (busShiftInfo != null ? busShiftInfo.hashCode() : 0);
    _result = 31 * _result + (onPass != null ? 1 : 0);
    _result = 31 * _result + (onShift != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the three attributes, then appends the base model's own text.
    return "BusShiftItemModel_{" +
        "busShiftInfo=" + busShiftInfo + ", " +
        "onPass=" + onPass + ", " +
        "onShift=" + onShift +
        "}" + super.toString();
  }
}
