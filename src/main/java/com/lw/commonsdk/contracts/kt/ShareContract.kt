package com.lw.commonsdk.contracts.kt

import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.models.kt.PosterSharingModel

/**
 * Desc: 海报分享契约
 */
interface ShareContract {

    interface View : RequestContract.View {
        /** The poster choices of one kind (type). */
        fun renderShareImage(entities: List<PosterSharingModel>, type: Int)
    }

    open class Presenter : RequestContract.Presenter<View>()
}
