package bridge.base

/**
 * Receives property changes a service sees, named by description, with the source that saw them.
 */
interface Reporter {
    fun reportPropsChanged(descriptions: Array<String>, valueList: Array<Any>, from: String, type: Int)

    /**
     * Reports with type 0.
     */
    fun report(descriptions: Array<String>, valueList: Array<Any>, from: String) =
        reportPropsChanged(descriptions, valueList, from, 0)
}
