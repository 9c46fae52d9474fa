// Stand-in for the Bukkit API: what the server hands to the listeners.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {return getClass().getSimpleName();}
}
