/*
 * Concrete Epoxy model for the service package row that a controller builds and adds. Builder
 * setters write the eight attributes declared in ServicePackageItemModel and return this for
 * chaining, while the id, layout, show and hide overloads only narrow the return type. Epoxy
 * compares rows through equals and hashCode: the bean, price, discountedPrice and selectTab count
 * by value and the callbacks only by null-ness. Under Epoxy's debug validation a hash recorded at
 * add time is checked again around binding, so every setter must run before addTo. reset returns
 * every attribute to its default.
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
import com.caltevan.client.data.bean.ServicePackageBean;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.shift.ServicePackageModelBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generated-style Epoxy model for ServicePackageItemModel (written as Epoxy's annotation processor writes it): the
 * attribute setters of ServicePackageModelBuilder, ids, listeners, equals and hashCode. Layout: item_bus_shift_extra_view.
 */
public class ServicePackageItemModel_ extends ServicePackageItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ServicePackageModelBuilder {
  /**
   * Optional lifecycle listeners set through the builder; the visibility pair is left out of
   * equals and hashCode, the bound and unbound pair count only by null-ness.
   */
  private OnModelBoundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ServicePackageItemModel_() {
    super();
  }

  /**
   * Adding hands the model to the controller and then records its hash for the later checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails the bind when any hashed attribute changed after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs the bound listener, then repeats the check, catching changes made during the bind itself.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServicePackageItemModel_ onBind(OnModelBoundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Listener called after the base unbind completes.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServicePackageItemModel_ onUnbind(OnModelUnboundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Listener first, base handling second, for both visibility hooks.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ServicePackageItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public ServicePackageItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServicePackageItemModel_ servicePackageBean(ServicePackageBean servicePackageBean) {
    // Each setter calls onMutation first, which lets Epoxy reject the change once the model has
    // been added.
    onMutation();
    super.servicePackageBean = servicePackageBean;
    return this;
  }

  public ServicePackageBean servicePackageBean() {
    return super.servicePackageBean;
  }

  @Override
  public ServicePackageItemModel_ onSubmit(Function0<Unit> onSubmit) {
    onMutation();
    super.onSubmit = onSubmit;
    return this;
  }

  public Function0<Unit> onSubmit() {
    return super.onSubmit;
  }

  @Override
  public ServicePackageItemModel_ onChange(Function0<Unit> onChange) {
    onMutation();
    super.onChange = onChange;
    return this;
  }

  public Function0<Unit> onChange() {
    return super.onChange;
  }

  /**
   * The price is a primitive, so reset sets it to 0 rather than null.
   */
  @Override
  public ServicePackageItemModel_ price(double price) {
    onMutation();
    super.price = price;
    return this;
  }

  public double price() {
    return super.price;
  }

  @Override
  public ServicePackageItemModel_ discountedPrice(String discountedPrice) {
    onMutation();
    super.discountedPrice = discountedPrice;
    return this;
  }

  public String discountedPrice() {
    return super.discountedPrice;
  }

  @Override
  public ServicePackageItemModel_ onRights(Function0<Unit> onRights) {
    onMutation();
    super.onRights = onRights;
    return this;
  }

  public Function0<Unit> onRights() {
    return super.onRights;
  }

  /**
   * Tab index defaults to 0 after reset.
   */
  @Override
  public ServicePackageItemModel_ selectTab(int selectTab) {
    onMutation();
    super.selectTab = selectTab;
    return this;
  }

  public int selectTab() {
    return super.selectTab;
  }

  /**
   * The callback takes the tab index as its one argument.
   */
  @Override
  public ServicePackageItemModel_ onTab(Function1<? super Integer, Unit> onTab) {
    onMutation();
    super.onTab = onTab;
    return this;
  }

  public Function1<? super Integer, Unit> onTab() {
    return super.onTab;
  }

  /**
   * Every id form goes to EpoxyModel unchanged; only the return type differs.
   */
  @Override
  public ServicePackageItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServicePackageItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServicePackageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServicePackageItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServicePackageItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ServicePackageItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServicePackageItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServicePackageItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ServicePackageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServicePackageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServicePackageItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Layout inflated unless layout(...) chose another.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.item_bus_shift_extra_view;
  }

  /**
   * Nulls the listeners and object attributes, zeroes price and selectTab, then resets
   * EpoxyModel's own state.
   */
  @Override
  public ServicePackageItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;

    super.servicePackageBean = null;
    super.onSubmit = null;
    super.onChange = null;
    super.price = 0;
    super.discountedPrice = null;
    super.onRights = null;
    super.selectTab = 0;
    super.onTab = null;
    super.reset();
    return this;
  }

  /**
   * Attributes are checked in declaration order after the base state, so the first difference ends
   * the check.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServicePackageItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServicePackageItemModel_ that = (ServicePackageItemModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((servicePackageBean != null ? !servicePackageBean.equals(that.servicePackageBean) : that.servicePackageBean != null)) {
      return false;
    }
    if (((onSubmit == null) != (that.onSubmit == null))) {
      return false;
    }
    if (((onChange == null) != (that.onChange == null))) {
      return false;
    }
    // Double.compare is used instead of ==, so 0.0 and -0.0 count as different prices and NaN
    // equals NaN.
    if ((Double.compare(that.price, price) != 0)) {
      return false;
    }
    if ((discountedPrice != null ? !discountedPrice.equals(that.discountedPrice) : that.discountedPrice != null)) {
      return false;
    }
    if (((onRights == null) != (that.onRights == null))) {
      return false;
    }
    if ((selectTab != that.selectTab)) {
      return false;
    }
    if (((onTab == null) != (that.onTab == null))) {
      return false;
    }
    return true;
  }

  /**
   * Each part is added after multiplying the running value by 31; the callbacks add 1 when set and
   * 0 when null.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (servicePackageBean != null ? servicePackageBean.hashCode() : 0);
    _result = 31 * _result + (onSubmit != null ? 1 : 0);
    _result = 31 * _result + (onChange != null ? 1 : 0);
    // Double.valueOf(price).hashCode folds the 64-bit pattern into an int, so 0.0 adds 0 while
    // -0.0 adds a nonzero value, in step with equals.
    _result = 31 * _result + Double.valueOf(price).hashCode();
    _result = 31 * _result + (discountedPrice != null ? discountedPrice.hashCode() : 0);
    _result = 31 * _result + (onRights != null ? 1 : 0);
    // The tab index is added as is; selectTab 2 adds 2 at this step.
    _result = 31 * _result + selectTab;
    _result = 31 * _result + (onTab != null ? 1 : 0);
    return _result;
  }

  /**
   * Lists the eight attributes, then appends the base model's text.
   */
  @Override
  public String toString() {
    return "ServicePackageItemModel_{" +
        "servicePackageBean=" + servicePackageBean + ", " +
        "onSubmit=" + onSubmit + ", " +
        "onChange=" + onChange + ", " +
        "price=" + price + ", " +
        "discountedPrice=" + discountedPrice + ", " +
        "onRights=" + onRights + ", " +
        "selectTab=" + selectTab + ", " +
        "onTab=" + onTab +
        "}" + super.toString();
  }
}
