package com.k.telecom.network.mock

/**
 * Each constant is a raw string literal, so any "$" added to a body would start a string template
 * and break the const val. Write it as ${'$'} instead.
 */
object MockResponses {
    /**
     * The text is not trimmed, so it starts with a newline and indentation. The items entry has
     * category_id "2", which matches neither listed category id ("3", "101"). A consumer must cope
     * with an item whose category is not found.
     */
    const val GET_BEAUTIFUL_NUMBERS = """
                {
                    "data": {
                        "items": [
                            {
                                "category_id": "2",
                                "msisdn": "9780000001"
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
        """

    /**
     * In this response balance, monthly_charges and monthly_write_offs are all 0, and every
     * remains entry has is_main false. The first remains value is a fractional string:
     * "15344.472663" of a "15360" quota with unit_id 4. A parser that reads remains values as
     * whole numbers would fail or truncate here.
     */
    const val GET_CONSUMABLE_1_RESPONSE = """
                {
                    "data": {
                        "balance": 0,
                        "at": "2020-05-29 03:12:09",
                        "monthly_charges": 0,
                        "monthly_write_offs": 0,
                        "remains": [{
                            "name": "Форсаж2_15ГБ",
                            "value": "15344.472663",
                            "expires": "2020-05-30 00:00:00",
                            "is_main": false,
                            "quota": {
                                "value": "15360",
                                "unit_id": 4,
                                "type": "internet"
                            }
                        }, {
                            "name": "Пакет минут на мобильные номера Р.Крым г. Севастополь и Краснодарского края(Форсаж2)",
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
        """

    /**
     * Several remains values here are JSON numbers (500, 1500, 10.265), not strings like the rest.
     * The deserializer must accept both forms for the same field. One entry has value "0" against
     * a "150" quota, which covers a fully used package. One quota value is "-1", so quota values
     * can be negative. The "at" key comes after monthly_write_offs here, so the parsing must not
     * depend on key order.
     */
    const val GET_CONSUMABLE_2_RESPONSE = """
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
        """

    /**
     * Unlike the other responses, "data" here is an array, not an object, so it needs its own
     * response type. The type field takes three values in this sample: "phone", "email" and
     * "mobile". Two entries share "phone", so type cannot be used as a unique key.
     */
    const val GET_CONTACTS = """
            {
                  "data": [
                    {
                      "type": "phone",
                      "title": "(0000) 11 22 33",
                      "description": "Центральный офис"
                    },
                    {
                      "type": "email",
                      "title": "info@telecom.example",
                      "description": "Электронная почта"
                    },
                    {
                      "type": "phone",
                      "title": "+7 000 000 0000",
                      "description": "Для звонков с территории РФ"
                    },
                    {
                      "type": "mobile",
                      "title": "0000",
                      "description": "Для звонков с номеров Example"
                    }
                  ],
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """
}
