/*
 * Room data access for Customer rows, offering insert, delete and update in single, vararg and
 * collection forms, plus reads of all customers or one by id, each as a suspend call or as a Flow
 * that re-emits when the Customer table changes.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.quality

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {
    /**
     * Returns the SQLite rowid of the new row; the vararg and collection overloads return one
     * rowid per item, in input order.
     */
    @Insert
    suspend fun insertCustomer(customer: Customer): Long
    @Insert
    suspend fun insertCustomers(vararg customers: Customer): Array<Long>
    @Insert
    suspend fun insertCustomers(customers: Collection<Customer>): List<Long>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCustomersWithAbort(vararg customers: Customer): Array<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertCustomersWithAbort(customers: Collection<Customer>): List<Long>

    @Delete
    suspend fun deleteCustomer(customer: Customer): Int
    @Delete
    suspend fun deleteCustomers(vararg customers: Customer): Int
    @Delete
    suspend fun deleteCustomers(customers: Collection<Customer>): Int

    @Update
    suspend fun updateCustomer(customer: Customer): Int
    @Update
    suspend fun updateCustomers(vararg customers: Customer): Int
    @Update
    suspend fun updateCustomers(customers: Collection<Customer>): Int

    @Query("SELECT *, Customer.rowid, Customer.id FROM Customer")
    suspend fun getAllCustomers(): List<Customer>

    @Query("SELECT *, Customer.rowid, Customer.id FROM Customer")
    fun getAllCustomersObservable(): Flow<List<Customer>>

    /**
     * Yields a list that is empty when no row has this id, so callers must handle the empty case
     * rather than expect exactly one customer.
     */
    @Query("SELECT *, Customer.rowid, Customer.id FROM Customer WHERE Customer.id = :id")
    suspend fun getCustomerById(id: Long): List<Customer>

    @Query("SELECT *, Customer.rowid, Customer.id FROM Customer WHERE Customer.id = :id")
    fun getCustomerByIdObservable(id: Long): Flow<List<Customer>>
}
