/*
 * Keeps shipment students and schools in the local database and fetches shipments from the remote
 * API for ImportantMessageRepository callers. Each suspend method runs its DAO or API call in a
 * block passed to BaseRepository's execute and returns that Either. DAO-only blocks end in true,
 * so their success value carries no data. Students and schools are linked by a shared timestamp,
 * which insertShipmentSchool uses to push a school's form count down to its students.
 */
package com.telvenor.android.data.repository

import androidx.lifecycle.LiveData
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.ImportantMessageRepository
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.MyShipmentResponse
import com.telvenor.android.model.ShipmentRequest
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.model.ShippingStudent
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.ShipmentApi

class ShippingRepository(private val shippingApiService: ShipmentApi,
                         private val appDao: AppDao
) : BaseRepository(), ImportantMessageRepository {

    //Shipping
    override suspend fun deleteShippingStudents(students: List<ShippingStudent>): Either<MyException, Boolean> =
        execute {
            appDao.deleteShippingStudents(shippingStudents = students)
            true
        }

    override suspend fun getMyShipments(request: ShipmentRequest): Either<MyException, MyShipmentResponse> =
        execute {
            // Request fields are renamed on the way: apiPassword is sent as apiPass and agent_id
            // as agentId. The API's response becomes the success value.
            shippingApiService.getShipment(
                act = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPassword,
                agentId = request.agent_id
            )
        }


    override suspend fun deleteShippingStudent(student: ShippingStudent): Either<MyException, Boolean> =
        execute {
            appDao.deleteShippingStudent(shippingStudent = student)
            true
        }

    // Copies the school's form count onto every student of the same shipment before saving the school
    override suspend fun insertShipmentSchool(shippingSchool: ShipmentSchool): Either<MyException, Boolean> =
        execute {
            // The school's timestamp picks out the students that belong to it; if none match, the
            // loop below changes nothing.
            val students =
                appDao.getShippingStudentsByTimestamp(shipmentTimeStamp = shippingSchool.timestamp)
            students.forEach {
                // formCount is stored as text, so a count of 25 sets qty to "25" on each matched
                // student.
                it.qty = shippingSchool.formCount.toString()
            }
            // Setting qty only changes the loaded objects, so this insert writes them back; it
            // runs before the school row is saved.
            appDao.insertShippingStudents(students)
            appDao.insertShippingSchool(shipmentSchool = shippingSchool)
            true
        }


    /**
     * The DAO's LiveData is returned as is, outside execute, so observers get updates without an
     * Either.
     */
    override fun observeShippingStudentsByTimestamp(shipmentTimeStamp: String): LiveData<List<ShippingStudent>> =
        appDao.observeShippingStudentsByTimestamp(shipmentTimeStamp = shipmentTimeStamp)

    override fun observeShippingSchools(): LiveData<List<ShipmentSchool>> =
        appDao.observeShippingSchools()

    override fun observeLocalShippingSchools(): LiveData<List<ShipmentSchoolLocal>> =
        appDao.observeLocalShippingSchools()

    override suspend fun insertShippingStudentList(students: List<ShippingStudent>): Either<MyException, Boolean> =
        execute {
            appDao.insertShippingStudents(students)
            true
        }

    override suspend fun insertShippingStudent(student: ShippingStudent): Either<MyException, Boolean> =
        execute {
            appDao.insertShippingStudent(student)
            true
        }
}
