package com.samsung.android.mobilelsm.data.model.device

import com.google.gson.annotations.SerializedName

/**
 * 디바이스 JSON의 그룹 항목 (Gson 매핑)
 *
 *@property name 그룹 이름
 *@property ip 그룹 아이피
 *@property cabinets 매핑된 캐비닛 데이터
 *@property col 그룹 col 설정
 *@property row 그룹 row 설정
 */
data class JsonGroup(

        @SerializedName("name") var name: String? = null,
        @SerializedName("ip") var ip: String? = null,
        @SerializedName("cabinets") var cabinets: List<JsonCabinet> = arrayListOf(),
        @SerializedName("col") var col: Int? = null,
        @SerializedName("row") var row: Int? = null

)
