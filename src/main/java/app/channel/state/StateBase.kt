package app.channel.state

// A channel state that carries no value: Value.EMPTY, and the base of Closed
open class StateBase
