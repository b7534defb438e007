/*
 * Declares an empty open class that other classes can extend.
 */
package app.collections

open class CollectionsBase
