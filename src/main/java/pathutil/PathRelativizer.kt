/*
 * Normalizes both paths and relativizes the target against the base. It rejects a base whose
 * leading ".." segments the target does not share. An empty base returns the target unchanged, and
 * any leading separator is stripped from the result.
 */
package pathutil

import java.nio.file.Path
import java.nio.file.Paths

object PathRelativizer {

    private val EMPTY_PATH = Paths.get("")
    private val PARENT_PATH = Paths.get("..")


    fun relativize(path: Path, base: Path): Path {
        val source = base.normalize()
        val target = path.normalize()

        val result = source.relativize(target)

        // Each leading ".." in the base must be matched by the target, so a base of "../a" with a
        // target of "b" throws, while "../a" with "../b" passes.
        for (idx in 0 until minOf(source.nameCount, target.nameCount)) {
            if (source.getName(idx) != PARENT_PATH) break
            if (target.getName(idx) != PARENT_PATH) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // An empty base returns the normalized target as-is, e.g. "" with "a/b" gives "a/b".
        if (target != source && source == EMPTY_PATH) return target

        return result
            // Drop a leading separator so the result stays relative
            .let {
                if (it.toString().startsWith(it.fileSystem.separator)) {
                    it.fileSystem.getPath(
                        it
                            .toString()
                            .drop(it.fileSystem.separator.length)
                    )
                } else it
            }
    }
}
