package unnamed.adkt

import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdInitializer
import unnamed.ConfigSection
import unnamed.KeyPath
import unnamed.RuleIndex

@RunWith(RobolectricTestRunner::class)
class AdKt2CoreTest {

    private fun rule(name: String, sub: String, detail: String, value: String) =
        KeyPath().also { it.name = name; it.subName = sub; it.detail = detail; it.value = value }

    @Test
    fun ruleIndexFindsValuesWhateverTheCaseOfNameAndDetailButNotOfSubName() {
        val parent = RuleIndex(listOf(rule("Zeta", "x", "d", "z1")), null)
        val index = RuleIndex(
            listOf(rule("beta", "B", "one", "b1"), rule("Alpha", "a", "Key", "v1"),
                rule("alpha", "a", "key", "v2"), rule("alpha", "A", "key", "v3")),
            parent
        )

        assertArrayEquals(arrayOf("v1", "v2"), index.getValuesArray("ALPHA", "a", "KEY"))
        assertArrayEquals(arrayOf("v3"), index.getValuesArray("alpha", "A", "key"))
        assertNull(index.getValuesArray("alpha", "b", "key"))
        assertTrue(index.keys.contains("ZETA"))
        assertEquals(setOf("a", "A"), index.getAllowedValues("ALPHA"))
    }

    @Test
    fun aSectionHandsItsEntriesToTheRootSection() {
        val root = object : ConfigSection(null) {
            override fun init(context: Context) {}
            override fun getKey() = "root"
        }
        AdInitializer(root).init(RuntimeEnvironment.getApplication())

        assertEquals(1, root.stringValues.size)
        assertEquals(0, root.headerValues.size)
    }
}
