// Stand-in for the event transport's transport context under the runtime's name: the store's context class.
package app.runtime

typealias TransportContext = transport.EventContext
