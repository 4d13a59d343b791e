/*
 * Entry point installed in the singleton component; Hilt_ScheduleReceiver casts the component to
 * this type and calls injectScheduleReceiver to fill the receiver.
 */
package io.fenvevo.app.schedule;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ScheduleReceiver.class)
@InstallIn(value = {SingletonComponent.class})
@GeneratedEntryPoint
public interface ScheduleReceiver_GeneratedInjector {
    void injectScheduleReceiver(ScheduleReceiver receiver);
}
