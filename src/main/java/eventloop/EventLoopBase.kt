package eventloop

/**
 * Base of the event loops.
 */
abstract class EventLoopBase
