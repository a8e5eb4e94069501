package com.samsung.android.mobilelsm.data.model.device

import com.google.gson.annotations.SerializedName

/**
 * 디바이스 JSON의 sbox 데이터 항목 (Gson 매핑)
 *
 *@property sboxs 매핑된 sbox 및 관련 데이터
 *@property col col 설정
 *@property row row 설정
 */
data class JsonSboxData(

        @SerializedName("sboxs") var sboxs: List<JsonSboxs> = arrayListOf(),
        @SerializedName("col") var col: Int? = null,
        @SerializedName("row") var row: Int? = null

)
