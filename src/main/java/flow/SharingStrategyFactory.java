/*
 * A SharingStarted that maps a StateFlow to a Flow through command.
 */
package flow;

import kotlinx.coroutines.flow.StateFlow;

public interface SharingStrategyFactory extends kotlinx.coroutines.flow.SharingStarted {
    kotlinx.coroutines.flow.Flow command(StateFlow channelScope);
}
