/*
 * Sets the presenter field of a CalendarFragment: injectMembers asks the stored Provider for a
 * CalendarPresenter and hands it to the static injectPresenter, which writes the field directly.
 */
package com.k.telecom.ui.calendar;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector
    implements MembersInjector<CalendarFragment> {
  public final Provider<CalendarPresenter> presenterProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarPresenter> presenterProvider) {
    return new CalendarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // The provider is read once per call, so two injected fragments get the same presenter or
    // different ones depending on the binding.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.k.telecom.ui.calendar.CalendarFragment.presenter")
  public static void injectPresenter(CalendarFragment instance, CalendarPresenter presenter) {
    instance.presenter = presenter;
  }
}
