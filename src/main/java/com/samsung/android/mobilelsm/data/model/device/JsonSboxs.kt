package com.samsung.android.mobilelsm.data.model.device

import com.google.gson.annotations.SerializedName

/**
 * 디바이스 JSON의 sbox 항목 (Gson 매핑)
 *
 *@property modelName 호스트 모델명
 *@property name 호스트 이름
 *@property ip 호스트 아이피
 *@property groups 매핑된 그룹 데이터
 *@property col col 설정
 *@property row row 설정
 */
data class JsonSboxs(
        @SerializedName("name") var name: String? = null,
        @SerializedName("modelName") var modelName: String? = null,
        @SerializedName("ip") var ip: String? = null,
        @SerializedName("groups") var groups: List<JsonGroup> = arrayListOf(),
        @SerializedName("col") var col: Int? = null,
        @SerializedName("row") var row: Int? = null
)
