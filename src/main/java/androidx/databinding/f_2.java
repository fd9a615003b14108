package androidx.databinding;

/** Holds the one mapper instance that the binding classes' static inflate and bind methods name. */
public final class f_2 {
  public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

  private f_2() {
  }
}
