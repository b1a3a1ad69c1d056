/*
 * Produces a device identifier. It tries the system ANDROID_ID first, then a copy saved earlier to
 * a package-named text file in public Downloads, and last it generates a new hashed value and
 * saves it. On Android 10 and later the file is saved through MediaStore, and before that it is
 * written directly. obtainDeviceId is synchronized, so concurrent callers cannot each generate and
 * save a different new ID.
 */
package com.solnevik.core.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import com.solnevik.core.BaseApp
import com.solnevik.core.utils.ext.md5
import java.io.File
import java.util.UUID

/**
 * 设备id
 */
object DeviceIdCreator {

    @JvmStatic
    @Synchronized
    fun obtainDeviceId(): String? {
        var deviceId = Settings.Secure.getString(
            BaseApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        if (deviceId.isNullOrEmpty()) {
            deviceId = readDeviceId(BaseApp.instance)
        }
        if (deviceId.isNullOrEmpty()) {
            // The random UUID and the current time make each generated value distinct before it is
            // hashed with md5.
            deviceId = Build.DEVICE + Build.VERSION.RELEASE + UUID.randomUUID()
                .toString() + System.currentTimeMillis()
            deviceId = deviceId.md5()
            saveDeviceId(BaseApp.instance, deviceId)
        }
        return deviceId
    }

    private fun saveDeviceId(context: Context, deviceId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            // On Android 10 and later, the file is placed in Downloads through a MediaStore insert
            // instead of a raw path.
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            contentValues.put(
                MediaStore.Downloads.DISPLAY_NAME,
                context.applicationContext.packageName + ".txt"
            )
            val uri = context.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues,
            )
            val oStream = context.contentResolver.openOutputStream(uri!!)
            oStream?.write(deviceId.toByteArray())
            oStream?.close()
        } else {
            File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${context.applicationContext.packageName}.txt").writeBytes(
                deviceId.toByteArray()
            )
        }
    }

    private fun readDeviceId(context: Context): String? {
        // The public Downloads folder, where both branches of saveDeviceId write.
        val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${context.applicationContext.packageName}.txt")
        if (!file.exists()) {
            return null
        }
        // An empty file gives an empty string, which obtainDeviceId treats the same as a missing
        // ID.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = Uri.fromFile(file)
            val iStream = context.contentResolver.openInputStream(uri)
            val content = iStream?.readBytes()?.let { String(it) }
            iStream?.close()
            content
        } else {
            String(file.readBytes())
        }
    }
}
