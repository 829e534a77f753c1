/*
 * Stores FAQ categories in an in-memory Room database and checks how the DAO orders, filters,
 * counts and replaces them. JUnit builds a new instance per test, so each test gets its own
 * database from the field initializers. close() shuts that database and clears the app's static
 * singleton fields by reflection, so the next test starts without them.
 */
package app.talvelor.bike.roomDb

import androidx.room.Room
import app.talvelor.bike.roomDb.entity.Faq_categories
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The help-and-support FAQ tables: categories are stored, replaced whole and read by parent. */
@RunWith(RobolectricTestRunner::class)
class HelpSupportDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()
    private val dao = db.helpSupportDao()

    @After
    fun close() {
        // After the database is closed, each listed static instance field, AppDatabase's included,
        // is set to null. Otherwise they would survive into the next test's Application.
        db.close()
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Builds an entity through its setters. Parent 0 marks a top-level category in these tests.
     */
    private fun category(id: Int, parent: Int, priority: Int, text: String) = Faq_categories().apply {
        setId(id); setParent_id(parent); setPriority(priority); setText(text)
    }

    @Test
    fun topCategoriesInPriorityOrderAndSubCategoriesByParent() {
        dao.insertCategoriesAll(listOf(
            category(1, 0, 2, "Payments"), category(2, 0, 1, "Rides"), category(3, 2, 1, "Unlocking")
        ))
        // Top-level categories come back in ascending priority: Rides (1) before Payments (2).
        // Unlocking, whose parent is 2, is left out.
        assertEquals(listOf("Rides", "Payments"), dao.getFaqCategories().blockingGet().map { it.text })
        // Filtering by parent id 2 returns only that category's child.
        assertEquals(listOf("Unlocking"), dao.getFaqCategoriesbyID(2).blockingGet().map { it.text })
        // The count covers all three rows, top-level and child alike.
        assertEquals(3, dao.getCountFaqCategories().blockingGet())
    }

    @Test
    fun updatingCategoriesReplacesTheOldOnes() {
        dao.insertCategoriesAll(listOf(category(1, 0, 1, "Old"), category(2, 0, 2, "Gone")))
        // Updating with a one-item list leaves only "New". "Gone" (id 2) is removed rather than
        // kept.
        dao.updateDataCategoriesAll(listOf(category(1, 0, 1, "New")))
        assertEquals(listOf("New"), dao.getFaqCategories().blockingGet().map { it.text })
    }
}
