/*
 * Reads a JSON sbox layout from a content URI, parses it into the view model's jsonData and checks
 * it against the model's current sbox list. If the layout matches, it is used to reorder that
 * list, the status becomes DONE and onDone runs. If the layout differs, the stream can't be read
 * or parsing fails, the status becomes ERROR and a string resource id goes to onError. Callbacks
 * and the LOADING status are posted to the Main dispatcher, while the reading itself runs in the
 * calling context.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import android.content.Context
import android.net.Uri
import android.util.Log
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.JsonSboxData
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.observer.State
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.readDataFromFile(
    context: Context,
    uri: String,
    model: SboxLayoutDetectionViewModel,
    onDone: () -> Unit,
    onError: (Int) -> Unit
) {
    launch(Dispatchers.Main) {
        model.setReadingFileStatus(State.LOADING)
    }

    var reader: BufferedReader? = null
    var inputStream: InputStream? = null

    try {
        inputStream = context.contentResolver?.openInputStream(Uri.parse(uri))
        reader = inputStream?.bufferedReader()
        val json = reader?.readText()
        Log.d(SboxLayoutDetectionViewModel.TAG, "json: $json")

        // If the URI opens no stream, json is null and this line throws, which the generic catch
        // reports as a wrong format.
        model.jsonData = with(GsonConverter) { json!!.toObjectByGson(JsonSboxData::class.java) }

        // Sorting runs only after the comparison accepts the file's layout.
        if (model.compareSboxs(model.listSbox, model.jsonData!!)) {
            model.sortSboxsFromJson(model.listSbox, model.jsonData!!)

            launch(Dispatchers.Main) {
                onDone()
            }

            model.setReadingFileStatus(State.DONE)
        } else {
            model.setReadingFileStatus(State.ERROR)

            launch(Dispatchers.Main) {
                onError(R.string.error_layout_different)
            }
        }
    } catch (e: OutOfMemoryError) {
        // A file too large to read is reported as a wrong format
        model.setReadingFileStatus(State.ERROR)
        Log.e(SboxLayoutDetectionViewModel.TAG, "do you try to kill me? - ${e.message}")
        launch(Dispatchers.Main) {
            onError(R.string.error_wrong_format)
        }
    } catch (e: Exception) {
        model.setReadingFileStatus(State.ERROR)
        Log.e(SboxLayoutDetectionViewModel.TAG, "Reading json file Error!: ${e.message}")
        launch(Dispatchers.Main) {
            onError(R.string.error_wrong_format)
        }
    } finally {
        // Close failures are only logged, so the outcome already reported stays as it is.
        try {
            reader?.close()
            inputStream?.close()
        } catch (e: IOException) {
            Log.d(SboxLayoutDetectionViewModel.TAG, "Closing json file Error!: $e")
        }
    }
}
