package com.k.telecom.network.mock

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.k.telecom.network.MobileApi

import io.reactivex.Single

import java.util.concurrent.TimeUnit

// Implements MobileApi with canned, delayed responses.
class MobileApiMock : MobileApi {

    override fun changeNumber(token: String, number: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    override fun confirmOtp(otp: String): Single<JsonObject> {
        return Single.just(mockJson("""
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
        """))
            .delay(1, TimeUnit.SECONDS)
    }

    override fun checkOtp(otp: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    override fun updateUser(token: String, email: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    override fun getAppInfo(): Single<JsonObject> {
        return Single.just(mockJson("""
            {
                    "data": {
                        "general": {
                            "AS_mod": false,
                            "payment_url": "https://payments.example/pay/0000/"
                        },
                        "categories": {
                            "units": [{
                                    "id": 1,
                                    "name": "руб."
                                },
                                {
                                    "id": 2,
                                    "name": "мин."
                                },
                                {
                                    "id": 3,
                                    "name": "ГБ"
                                },
                                {
                                    "id": 4,
                                    "name": "МБ"
                                },
                                {
                                    "id": 5,
                                    "name": "руб./мин."
                                },
                                {
                                    "id": 6,
                                    "name": "руб./шт."
                                },
                                {
                                    "id": 7,
                                    "name": "руб./Мб"
                                },
                                {
                                    "id": 8,
                                    "name": "Гб/сутки"
                                },
                                {
                                    "id": 9,
                                    "name": "Гб/месяц"
                                },
                                {
                                    "id": 10,
                                    "name": "SMS"
                                }
                            ],
                            "services_categories": [{
                                    "id": 1,
                                    "name": "Интернет"
                                },
                                {
                                    "id": 2,
                                    "name": "Звонки/SMS"
                                },
                                {
                                    "id": 3,
                                    "name": "Другие"
                                }
                            ],
                            "faq_categories": [{
                                    "id": 1,
                                    "name": "Общие"
                                },
                                {
                                    "id": 2,
                                    "name": "Интернет"
                                },
                                {
                                    "id": 3,
                                    "name": "Звонки/SMS"
                                },
                                {
                                    "id": 4,
                                    "name": "Роуминг"
                                },
                                {
                                    "id": 5,
                                    "name": "Обслуживание"
                                }
                            ]
                        }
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

    override fun feedBack(token: String, email: String, message: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    override fun orderHistory(token: String, email: String, startDate: String, finishDate: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    override fun setPassword(token: String, password: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    override fun changePassword(token: String, currentPassword: String, newPassword: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    override fun getBeautifulNumbers(token: String, page: Int, search: String?, category: Int?): Single<JsonObject> {
        return Single.just(mockJson("""
                {
                    "data": {
                        "items": [
                            {
                                "category_id": "2",
                                "msisdn": "9000000000"
                            }
                        ],
                        "categories": [
                            {
                                "id": "3",
                                "name": "Золото",
                                "price": 1500
                            },
                            {
                                "id": "101",
                                "name": "Платина",
                                "price": 5000
                            },
                        ]
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """))
            .delay(2, TimeUnit.SECONDS)
    }

    private fun mockJson(string: String): JsonObject {
        return Gson().fromJson(string, JsonObject::class.java)
    }

    private fun mockJsonArray(string: String): JsonArray {
        return Gson().fromJson(string, JsonArray::class.java)
    }

    private fun mockJsonStatusOk(isOk: Boolean): JsonObject {
        return mockJson("""
           {
              "data": {
              },
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": ${if (isOk) "0" else "12"},
                "status_http": 200
              }
            }
        """)
    }

    override fun changeRate(token: String, password: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(false)).delay(1, TimeUnit.SECONDS)
    }

    override fun changeServiceStatus(token: String, id: String, status: String): Single<JsonObject> {
        return Single.just(mockJsonStatusOk(false)).delay(1, TimeUnit.SECONDS)
    }

    override fun getConsumable(token: String): Single<JsonObject> {
        return Single.just(mockJson(
            if (token == "1") """
                {
                    "data": {
                        "balance": 0,
                        "at": "2020-05-29 03:12:09",
                        "monthly_charges": 0,
                        "monthly_write_offs": 0,
                        "remains": [{
                            "name": "Форса2_15ГБ",
                            "value": "15344.472663",
                            "expires": "2020-05-30 00:00:00",
                            "is_main": false,
                            "quota": {
                                "value": "15360",
                                "unit_id": 4,
                                "type": "internet"
                            }
                        }, {
                            "name": "Пакет минут на мобильные номера Р.Крым г. Севастополь и Краснодарского края(Форса2)",
                            "value": "492",
                            "expires": "2020-06-21 00:00:00",
                            "is_main": false,
                            "quota": {
                                "value": "500",
                                "unit_id": 2,
                                "type": "phone"
                            }
                        }]
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """ else """
            {
                    "data": {
                        "balance": 461.72,
                        "monthly_charges": 2360,
                        "monthly_write_offs": 2360,
                        "at": "2020-03-03 02:27:20",
                        "remains": [{
                            "name": "SMS пакет 30",
                            "value": "30",
                            "expires": "2020-06-29 00:00:00",
                            "is_main": true,
                            "quota": {
                                "value": "30",
                                "unit_id": 16,
                                "type": "sms"
                            }
                        }, {
                            "name": "60 минут",
                            "value": "60",
                            "expires": "2020-05-30 00:00:00",
                            "is_main": true,
                            "quota": {
                                "value": "60",
                                "unit_id": 2,
                                "type": "phone"
                            }
                        },{
                                "name": "150 минут",
                                "value": "0",
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "150",
                                    "unit_id": 2,
                                    "type": "phone"
                                }
                            },{
                                "name": "1 гб интернет",
                                "value": 500,
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "1024",
                                    "unit_id": 4,
                                    "type": "internet"
                                }
                            },{
                                "name": "2 гб интернет",
                                "value": 1500,
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "2048",
                                    "unit_id": 4,
                                    "type": "internet"
                                }
                            },{
                                "name": "Безлимит SMS",
                                "value": 10.265,
                                "expires": "2020-05-06 00:00:00",
                                "is_main": false,
                                "quota": {
                                    "value": "-1",
                                    "unit_id": 10,
                                    "type": "sms"
                                }
                            }
                        ]
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """))
            .delay(2, TimeUnit.SECONDS)
    }

	override fun getContacts(token: String): Single<JsonObject> {
		return Single.just(mockJson("""
            {
                  "data": [
                    {
                      "type": "phone",
                      "title": "(0000) 00 00 00",
                      "description": "Центральный офис"
                    },
                    {
                      "type": "email",
                      "title": "info@operator.example",
                      "description": "Электронная почта"
                    },
                    {
                      "type": "phone",
                      "title": "+7 900 000 0000",
                      "description": "Для звонков с территории РФ"
                    },
                    {
                      "type": "mobile",
                      "title": "0000",
                      "description": "Для звонков с номеров NOVA"
                    }
                  ],
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """)).delay(1, TimeUnit.SECONDS)
	}

}
