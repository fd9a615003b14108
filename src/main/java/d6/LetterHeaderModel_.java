/*
 * Epoxy model class for the letter heading of a city group, in the form Epoxy's annotation
 * processor generates, built on LetterHeaderModel. Its setters call onMutation before writing, so
 * changes after adding to a controller are caught. The pre-bind and post-bind checks compare
 * against the state recorded by addWithDebugValidation. equals and hashCode cover letter,
 * headerText and whether the bound and unbound listeners are set; Epoxy's diff uses them. The
 * default layout is head_bus_city_letter.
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
import com.caltevan.ticket.expand.bus.adapter.city.LetterHeaderModelBuilder;

/**
 * Generated-style Epoxy model for LetterHeaderModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of LetterHeaderModelBuilder, ids, listeners, equals and hashCode. Layout: head_bus_city_letter.
 */
public class LetterHeaderModel_ extends LetterHeaderModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LetterHeaderModelBuilder {
  /**
   * Optional callbacks set through the listener setters below and cleared by reset.
   */
  private OnModelBoundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LetterHeaderModel_() {
    super();
  }

  /**
   * Records the model's state right after it is added, for the two bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a mutation made inside it fails the check.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LetterHeaderModel_ onBind(OnModelBoundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told after the base unbind has run.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LetterHeaderModel_ onUnbind(OnModelUnboundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This listener sees the new state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LetterHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public LetterHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * headerText takes part in equality though the heading binds only letter.
   */
  @Override
  public LetterHeaderModel_ headerText(String headerText) {
    onMutation();
    super.headerText = headerText;
    return this;
  }

  public String headerText() {
    return super.headerText;
  }

  /**
   * The letter is the text shown in the heading; null is allowed and counts in equality.
   */
  @Override
  public LetterHeaderModel_ letter(String letter) {
    onMutation();
    super.letter = letter;
    return this;
  }

  public String letter() {
    return super.letter;
  }

  /**
   * Every id overload delegates to the base and only narrows the return type for chaining.
   */
  @Override
  public LetterHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LetterHeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LetterHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LetterHeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LetterHeaderModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LetterHeaderModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the default layout for this one model.
   */
  @Override
  public LetterHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LetterHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LetterHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LetterHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LetterHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Used when no layout was set explicitly.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.head_bus_city_letter;
  }

  /**
   * Listeners and both texts are cleared before the base reset, leaving the model as new.
   */
  @Override
  public LetterHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.headerText = null;
    super.letter = null;
    super.reset();
    return this;
  }

  /**
   * Unlike the city row there is no click handler, so only the two texts and the presence of the
   * bound and unbound listeners are compared after the base check.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LetterHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LetterHeaderModel_ that = (LetterHeaderModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // Two null texts count as equal; otherwise String.equals decides.
    if ((headerText != null ? !headerText.equals(that.headerText) : that.headerText != null)) {
      return false;
    }
    if ((letter != null ? !letter.equals(that.letter) : that.letter != null)) {
      return false;
    }
    return true;
  }

  /**
   * Four steps after the base hash. With no listeners and both texts null each adds 0, so the
   * result is 31^4 × h = 923,521 × h for base hash h, wrapping on overflow.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (headerText != null ? headerText.hashCode() : 0);
    _result = 31 * _result + (letter != null ? letter.hashCode() : 0);
    return _result;
  }

  /**
   * Shows both texts, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "LetterHeaderModel_{" +
        "headerText=" + headerText + ", " +
        "letter=" + letter +
        "}" + super.toString();
  }
}
