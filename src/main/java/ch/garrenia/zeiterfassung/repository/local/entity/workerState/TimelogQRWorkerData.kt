package ch.garrenia.zeiterfassung.repository.local.entity.workerState

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo

/**
 * The info a TimelogQRWorker sends; id is the id of its WorkerInfo.
 */
@Entity
data class TimelogQRWorkerData(
    @PrimaryKey val id: Long,
    @Embedded val info: RemoteTimelogInfo
)
