package androidx.work.impl.workers

import androidx.work.impl.constraints.c_2
import androidx.work.impl.model.WorkSpec
import androidx.work.x_2

// Looks up the logger and formats the work spec; nothing else is done with either.
internal fun logConstraintsNotMet(workSpec: WorkSpec): suspend (c_2) -> Unit = {
    x_2.get()
    workSpec.toString()
}
