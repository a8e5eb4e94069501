/*
 * Holds a single, lazily created settings object for the XML serializer, with the logger in use
 * and a debug flag.
 */
package com.samsung.android.mobilelsm.utils.converter.xml

class SimpleXmlParams private constructor() {
    /**
     * Logger in use by SimpleXml, AndroidLogger by default.
     */
    var logger: XmlSerializerLogger = AndroidLogger()
    var isDebugMode: Boolean = false

    companion object {
        private var instance: SimpleXmlParams? = null
        /**
         * The first call creates the instance without synchronization, and later calls return that
         * same instance, so it is never null.
         */
        fun get(): SimpleXmlParams? {
            if (instance == null) {
                instance = SimpleXmlParams()
            }
            return instance
        }
            
    }
}
