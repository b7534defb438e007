/*
 * Turns incoming command bundles into request objects, dispatches them to handlers keyed by
 * ActionType code, and routes asynchronous results from AicrService back to callers.
 * processCommand reads the iid and the params JSON and builds a DdfRequest, DdfIdRequest,
 * AllActionsRequest or an ActionRequest-based AicrCommand. It passes that request, together with a
 * ProcessorContext, to the handler registered for the type. For action commands it first stores
 * the caller's callback under a fresh request id. The service callback set up in init later
 * removes that entry by the returned id and reports either a mapped status text or the response
 * body.
 */
package app.action

import aicr.command.AicrActionHandler
import aicr.command.GetAllActionsHandler
import aicr.command.GetDdfHandler
import aicr.command.GetDdfIdHandler
import aicr.request.ActionRequest
import aicr.request.AicrCommand
import aicr.request.AicrRequest
import aicr.request.AllActionsRequest
import aicr.request.DdfIdRequest
import aicr.request.DdfRequest
import aicr.service.AicrService
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import logging.MisCommonLog
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * AICR 代理命令处理类
 *
 */
class AicrProxyProcessor(ctx: Context) {
    companion object {
        private const val TAG = "Mis_AicrProxy"
    }

    private val context: Context = ctx
    /**
     * Filled once in init; a type with no entry is skipped at dispatch without a log.
     */
    private val handlers: MutableMap<Int?, CommandHandler?> = mutableMapOf()

    /**
     * Only membership is checked, by exact string match against the given iid.
     */
    private val supportedVersions = setOf(
        "0.1.2",
        "0.1.3",
        "0.1.4",
        "0.1.6",
        "4.5.1",
        "3.1.1",
        "3.1.2",
        "3.1.3",
        "4.5.2",
        "3.1.4",
        "3.1.5"
    )
    /**
     * Pending action callbacks by request id; removal on the first result means a second result
     * with the same id finds nothing and is only logged.
     */
    private val callbacks = mutableMapOf<String, ResultCallback>()
    /**
     * Created on first access, which happens in init when registerCallback is called.
     */
    private val aicrService by lazy { AicrService.create(context) }

    init {
        handlers[ActionType.TYPE_ACTION.getCode()] = AicrActionHandler()
        handlers[ActionType.TYPE_GETDDF.getCode()] = GetDdfHandler()
        handlers[ActionType.TYPE_GETDDF_ID.getCode()] = GetDdfIdHandler()
        handlers[ActionType.TYPE_GET_ALL_ACTIONS.getCode()] = GetAllActionsHandler()

        aicrService.registerCallback(object :
            AicrService.Callback {
            override fun onResult(data: Bundle?) {
                if (data == null) return

                MisCommonLog.info(
                    TAG,
                    "onResult callback: $data"
                )
                // A missing action_code defaults to -1, which the branch below reports as "action
                // status unavailable".
                val aicrActionCode = data.getInt("action_code", -1)
                val requestId = data.getString("action_response_id")
                val responseBody = data.getString("target_out", "")
                if (TextUtils.isEmpty(requestId)) {
                    MisCommonLog.warn(TAG, "onResult ignore, requestId is null")
                    return
                }

                // Removing rather than reading makes each stored callback one-shot.
                val resultCallback = callbacks.remove(requestId)
                if (resultCallback != null) {
                    MisCommonLog.info(
                        TAG,
                        "onResult requestId: " + requestId + ", actonCode: " + aicrActionCode
                    )
                    // Negative codes replace the body with a status text, e.g. -6 gives the
                    // timeout message; zero or positive codes report 0 with target_out, which is
                    // empty when absent.
                    if (aicrActionCode < 0) {
                        resultCallback.onResult(
                            aicrActionCode,
                            ActionStatusMessages.getStatusMessage(aicrActionCode)
                        )
                    } else {
                        resultCallback.onResult(0, responseBody)
                    }
                } else {
                    MisCommonLog.warn(
                        TAG,
                        "onResult aicrRespMap not contian " + requestId + ", ignore"
                    )
                }
            }
        })
    }

    /**
     * 关闭儿童锁
     */
    fun disableChildLock() {
        // 构造JSONArray
        val jsonArray = JSONArray()

        // 创建第一个JSONObject
        val action = JSONObject()
        // Single action whose in object sets enable to the string "0".
        action.put("type", "urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/child_lock]:0:1.0")

        // 构造内部的"in" JSONObject
        val inObject = JSONObject()
        inObject.put("enable", "0")

        action.put("in", inObject)

        jsonArray.put(action)
        // No callback is stored for this id, so the service result for it ends in the "not
        // contian" warning.
        aicrService.executeActions(jsonArray, Bundle(), generateRequestId())
    }

    /**
     * 处理命令
     *
     * @param type      消息类型
     * @param extraData 消息内容
     * @param callback  结果回调
     */
    @Throws(JSONException::class)
    fun processCommand(type: Int, extraData: Bundle, callback: ResultCallback) {
        // Without aicr_iid the command is dropped before any logging.
        val iid = extraData.getString("aicr_iid") ?: return
        MisCommonLog.info(
            TAG, "AicrProxyProcessor processCommand enter, type: " + type
                    + ", iid: " + iid
        )

        var aicrCmd: AicrRequest? = null
        val params = extraData.getString("aicr_params")
        // Missing aicr_params leaves aicrCmd null, which ends in the error log below.
        if (params != null) {
            MisCommonLog.info(
                TAG,
                "AicrProxyProcessor processCommand extraData : $params"
            )

            if (type == ActionType.TYPE_GETDDF.getCode()) {
                // Params must be a JSON array of numeric strings, e.g. ["12","34"] gives
                // longArrayOf(12, 34); a non-numeric entry throws NumberFormatException.
                val paramsArray = Gson().fromJson(params, Array<String>::class.java)
                val longs: LongArray = paramsArray.map { it.toLong() }.toLongArray()
                aicrCmd = DdfRequest(longs, iid, generateRequestId())
            } else if (type == ActionType.TYPE_GETDDF_ID.getCode()) {
                // The params content is not read for this type; only its presence matters.
                aicrCmd = DdfIdRequest(iid, generateRequestId())
            } else if (type == ActionType.TYPE_GET_ALL_ACTIONS.getCode()) {
                aicrCmd = AllActionsRequest(params, iid, generateRequestId())
            } else {
                // Every other type is treated as an action: the callback is stored under the new
                // id, then the type field and each pair entry fill the builder.
                val requestId = generateRequestId()
                val builder = ActionRequest.Builder(requestId)
                callbacks[requestId] = callback
                val jsonData = JSONObject(params)
                builder.setType(jsonData.optString("type"))
                val pair = jsonData.optJSONObject("pair")
                if (pair != null) {
                    val keys = pair.keys()
                    if (keys != null) {
                        // optString turns non-string pair values into their string form before
                        // they are put as parameters.
                        val pairKeyHandler = PairKeyHandler(builder, pair)
                        keys.forEachRemaining { key ->
                            pairKeyHandler.handlePairKey(key)
                        }
                    }
                }
                aicrCmd = AicrCommand(builder.build(), iid)
            }
        }

        if (aicrCmd != null) {
            // Gives the handler the lazily created service and this call's callback.
            val context: ProcessorContext = object : ProcessorContext {
                override val aicrService: AicrService
                    get() = this@AicrProxyProcessor.aicrService

                override val callback: ResultCallback
                    get() = callback
            }
            handlers[type]?.handle(type, aicrCmd, context)
        } else {
            MisCommonLog.error(
                TAG, "AicrProxyProcessor command error: data is null"
            )
        }
    }

    /**
     * Yields 32 hex characters: a random UUID with its hyphens removed.
     */
    private fun generateRequestId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun isSupportedVersion(iid: String): Boolean {
        return supportedVersions.contains(iid)
    }

    /**
     * Copies one pair key into the builder as a string parameter; a key that is absent yields an
     * empty string.
     */
    class PairKeyHandler(private val builder: ActionRequest.Builder, private val pair: JSONObject) {
        fun handlePairKey(key: String) {
            val value = pair.optString(key)
            builder.putParam(key, value)
        }
    }
}
