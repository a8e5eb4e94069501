package com.samsung.android.mobilelsm.ui.master

import com.samsung.android.mobilelsm.data.MdcDataStore

// loadModelNames 함수: 선택된 조건에 맞는 모델 이름 목록 로드
internal fun loadModelNames(): List<String> {
    // Returns the shared store's list directly, with no filtering here.
    return MdcDataStore.modelsBySelectedParam
}
