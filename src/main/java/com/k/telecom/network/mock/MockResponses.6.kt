package com.k.telecom.network.mock

/**
 * Canned JSON bodies for the mock network layer; every body uses the same envelope of "data" plus
 * "status", with status_code 0 and status_http 200.
 */
class MockResponses {

    companion object {

        /**
         * "is_register" is the string "true", not a JSON boolean, so a parser expecting a boolean
         * field gets a string here.
         */
        const val IS_REGISTER = """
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
        """

        /**
         * The returned password is fixed, so every mocked OTP request yields the same code.
         */
        const val SEND_OTP_RESPONSE = """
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
        """

        /**
         * Tokens "1" and "2" tell the two mocked sessions apart; expire is identical in both.
         */
        const val LOGIN_1_RESPONSE = """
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

        const val LOGIN_2_RESPONSE = """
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

        /**
         * Both users share id 2 and differ only by name and msisdn, so only those fields
         * distinguish them.
         */
        const val GET_USER_1_RESPONSE = """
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

        const val GET_USER_2_RESPONSE = """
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
}
