// Stand-in for Forge, written for this project.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

/** Work enqueued by listeners runs after every listener has seen the event. */
public class ParallelDispatchEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
}
