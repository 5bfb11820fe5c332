/*
 * Declares the contract for shipping students and schools. The suspend writes and the shipment
 * fetch report failure as the left side of Either<MyException, …> and do not throw. The observe
 * methods return LiveData lists, so the UI can watch them over time instead of receiving a single
 * result. Each student write comes in a single-item form and a list form.
 */
package com.telvenor.android.data.contract

import androidx.lifecycle.LiveData
import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.MyShipmentResponse
import com.telvenor.android.model.ShipmentRequest
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.model.ShippingStudent

interface ImportantMessageRepository {

    suspend fun insertShippingStudentList(items: List<ShippingStudent>): Either<MyException, Boolean>

    suspend fun insertShippingStudent(item: ShippingStudent): Either<MyException, Boolean>

    suspend fun deleteShippingStudent(item: ShippingStudent): Either<MyException, Boolean>

    suspend fun deleteShippingStudents(items: List<ShippingStudent>): Either<MyException, Boolean>

    suspend fun insertShipmentSchool(item: ShipmentSchool): Either<MyException, Boolean>

    fun observeShippingStudentsByTimestamp(schoolId: String): LiveData<List<ShippingStudent>>

    fun observeShippingSchools(): LiveData<List<ShipmentSchool>>

    /**
     * Returns ShipmentSchoolLocal instead of ShipmentSchool, so these rows come as a list separate
     * from observeShippingSchools.
     */
    fun observeLocalShippingSchools(): LiveData<List<ShipmentSchoolLocal>>

    suspend fun getMyShipments(request: ShipmentRequest): Either<MyException, MyShipmentResponse>
}
