package com.k.telecom.network.mock

import com.google.gson.JsonObject
import com.k.telecom.network.MobileApi
import io.reactivex.Single
import java.util.concurrent.TimeUnit

// Mocked user, registration, login and one-time password endpoints. Each one builds a
// canned JSON response and delays it by one second.
class MobileApiMock : MobileApi {

    override fun getUser(token: String): Single<JsonObject> {
        // Token "1" is the one login() returns for "1111111111", and this branch answers with that
        // same msisdn. Every other token falls through to the second user.
        val json = if (token == "1") { // user1
            """
        {
                "data": {
                    "id": 2,
                    "full_name": "Иванов Иван Иванович",
                    "msisdn": "1111111111",
                    "email": "",
                    "is_set_password": true
                  },
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
        }
        """
        } else {
            """
            {
                  "data": {
                    "id": 2,
                    "full_name": "Петров Петр Петрович",
                    "msisdn": "2222222222",
                    "email": "",
                    "is_set_password": true
                  },
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """
        }
        // delay() emits on RxJava's computation scheduler by default, so subscribers see the
        // result off the calling thread unless they call observeOn.
        return Single.just(mockJson(json)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * The answer is the same for every login, so registration always reads as "true". Note that
     * the value is a JSON string, not a boolean.
     */
    override fun isUserRegister(login: String): Single<JsonObject> =
            Single.just(mockJson(
                    """
            {
              "data": {
                "is_register": "true"
              },
              "status": {
                "message": "Success",
                "description": "Пользователь не найден!",
                "status_code": 0,
                "status_http": 200
              }
            }
        """))
                    .delay(1, TimeUnit.SECONDS)

    override fun login(login: String, password: String): Single<JsonObject> {
        // Only this exact login gets token "1"; any other login, including empty or wrong ones,
        // gets token "2". The password is never checked, so every login succeeds.
        val json = if (login == "1111111111") {
            """
            {
                "data": {
                    "token": "1",
                    "expire": 299999999
                },
                "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """
        } else {
            """
        {
                "data": {
                        "token": "2",
                        "expire": 299999999
                },
                "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                }
        }
        """
        }
        // The one-second delay is applied after the JSON is built, so mockJson runs at call time,
        // not at subscription.
        return Single.just(mockJson(json))
                .delay(1, TimeUnit.SECONDS)
    }

    /**
     * The login argument is ignored, and every call returns the same one-time password.
     */
    override fun sendOtp(login: String): Single<JsonObject> =
            Single.just(mockJson(
                    """
            {
              "data": {
                "password": "6X9tXq"
              },
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": 0,
                "status_http": 200
              }
            }
        """))
                    .delay(1, TimeUnit.SECONDS)

}
