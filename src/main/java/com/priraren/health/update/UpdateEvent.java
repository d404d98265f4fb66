/*
 * Event posted on EventBus for update notifications: an integer type plus an optional
 * ApkReadyEvent; UpdateManager posts type 1 with the event set when an APK is ready.
 */
package com.priraren.health.update;

public class UpdateEvent
{
    private ApkReadyEvent event;

    private int type;

    public UpdateEvent(int type)
    {
        this.type = type;
    }

    public ApkReadyEvent getEvent()
    {
        return event;
    }

    public int getType()
    {
        return type;
    }

    public void setEvent(ApkReadyEvent event)
    {
        this.event = event;
    }
}
