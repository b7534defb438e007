package app.selverex

/**
 * Callbacks the quick-control commands hand to SpecSender.send. Nothing reports through them yet:
 * a spec is published without a result, so they only mark the request's kind.
 */
interface SendCallback

interface SpecCallback

interface ErrorCallback
