/*
 * Pairs a fragment tag, class and argument bundle with a fragment field that the constructor
 * leaves null; only that field is mutable.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentEntry3 {

  public Fragment fragment;

  public final String tag;

  public final Class<?> fragmentClass;

  public final Bundle arguments;

  public FragmentEntry3(final String tag, final Class<?> fragmentClass,
      final Bundle arguments) {
    super();
    this.tag = tag;
    this.fragmentClass = fragmentClass;
    this.arguments = arguments;
  }
}
