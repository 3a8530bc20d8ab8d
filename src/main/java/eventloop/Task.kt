package eventloop

/**
 * A unit of work an event loop queues and runs.
 */
abstract class Task<T> : Runnable
