/*
 * Members injector for ScheduleReceiver whose injectMembers leaves the instance untouched, so no
 * fields are set through it.
 */
package io.fenvevo.app.schedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata(value = {})
public final class ScheduleReceiver_MembersInjector implements MembersInjector<ScheduleReceiver> {
  @Override
  public void injectMembers(ScheduleReceiver instance) {
  }
}
