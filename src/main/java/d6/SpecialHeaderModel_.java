/*
 * Concrete model that the Epoxy controller builds for a city-group heading. Its setters for
 * headerText, type and onClearClick call onMutation before writing the inherited field and return
 * this for chaining. addTo records the model's state, and the pre-bind and post-bind hooks compare
 * that state through hashCode to detect changes made after adding or while binding. The bound,
 * unbound and visibility listeners stored here are called around the matching Epoxy callbacks.
 * equals and hashCode treat headerText and type by value, but treat onClearClick and two of the
 * listeners only by presence.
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
import com.caltevan.ticket.expand.bus.adapter.city.SpecialHeaderModelBuilder;
import enums.BusCityGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated-style Epoxy model for SpecialHeaderModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of SpecialHeaderModelBuilder, ids, listeners, equals and hashCode. Layout: head_bus_city_special.
 */
public class SpecialHeaderModel_ extends SpecialHeaderModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SpecialHeaderModelBuilder {
  /**
   * Optional listeners; all four start null, are set only by their setters, and are cleared by
   * reset.
   */
  private OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * The visibility listeners are left out of equals and hashCode, so they never change whether the
   * heading is rebound.
   */
  private OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SpecialHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registration comes first, and then the recorded hashCode becomes the baseline for both
    // validation checks below.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Reports a change made after addTo, such as a new type or headerText, before the view is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs after binding and before the second check, so any hashed change it makes
    // to this model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpecialHeaderModel_ onBind(OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation guards the write, so that changing a model already placed in a built controller
    // can be rejected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener sees the holder only after the base model has unbound it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpecialHeaderModel_ onUnbind(OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    // Listener first, then the base model, both with the same visibility state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpecialHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public SpecialHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpecialHeaderModel_ headerText(String headerText) {
    onMutation();
    // Stored as given; a null header reaches the binding, which puts it into the title as is.
    super.headerText = headerText;
    return this;
  }

  public String headerText() {
    return super.headerText;
  }

  @Override
  public SpecialHeaderModel_ type(BusCityGroup cityGroup) {
    onMutation();
    // The parameter is named cityGroup but fills the type field; HISTORY is the value that later
    // shows the clear button.
    super.type = cityGroup;
    return this;
  }

  public BusCityGroup type() {
    return super.type;
  }

  @Override
  public SpecialHeaderModel_ onClearClick(Function0<Unit> onClearClick) {
    onMutation();
    // Only whether this callback is set affects equality, which matches the DoNotHash option on
    // the field.
    super.onClearClick = onClearClick;
    return this;
  }

  public Function0<Unit> onClearClick() {
    return super.onClearClick;
  }

  /**
   * The id overloads delegate to EpoxyModel and narrow the return type for chaining; the same
   * holds for layout, spanSizeOverride, show and hide below.
   */
  @Override
  public SpecialHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpecialHeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecialHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpecialHeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecialHeaderModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpecialHeaderModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpecialHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpecialHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpecialHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpecialHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecialHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another layout; the binding class that the base model casts to
    // must match this layout.
    return R.layout.head_bus_city_special;
  }

  @Override
  public SpecialHeaderModel_ reset() {
    // Clears the listeners, then the attributes, and then lets the base reset clear its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.headerText = null;
    super.type = null;
    super.onClearClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An instanceof check, so subclass instances can compare equal.
    if (!(o instanceof SpecialHeaderModel_)) {
      return false;
    }
    // Base state is compared before any attribute here.
    if (!super.equals(o)) {
      return false;
    }
    SpecialHeaderModel_ that = (SpecialHeaderModel_) o;
    // Presence-only comparison: any two set listeners match, and set against null differs.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((headerText != null ? !headerText.equals(that.headerText) : that.headerText != null)) {
      return false;
    }
    // Enum constants are single instances, so equals here amounts to identity, with null handled
    // on both sides.
    if ((type != null ? !type.equals(that.type) : that.type != null)) {
      return false;
    }
    if (((onClearClick == null) != (that.onClearClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Same order as equals, in wrapping int arithmetic. Example: base hash h with only
    // onClearClick set gives 31^5·h + 1, because the four earlier steps add 0 and the last adds 1.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (headerText != null ? headerText.hashCode() : 0);
    _result = 31 * _result + (type != null ? type.hashCode() : 0);
    _result = 31 * _result + (onClearClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the three attributes and then appends the base model's string.
    return "SpecialHeaderModel_{" +
        "headerText=" + headerText + ", " +
        "type=" + type + ", " +
        "onClearClick=" + onClearClick +
        "}" + super.toString();
  }
}
