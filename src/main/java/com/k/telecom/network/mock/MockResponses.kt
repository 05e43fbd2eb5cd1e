package com.k.telecom.network.mock

/**
 * Canned JSON payloads served in place of real API responses.
 */
object MockResponses {

    /**
     * Holds the reference data the other bodies draw on. data.general holds the boolean AS_mod
     * flag and a payment link string, and data.categories holds three id-to-name lists. units runs
     * from id 1 to id 10 and names the measure that a unit_id elsewhere refers to. For example,
     * GET_CONSUMABLE_1_RESPONSE has a quota value of 15360 with unit_id 4, which reads as "МБ"
     * here, and 15360 equals 15 × 1024. services_categories has ids 1 to 3 and faq_categories has
     * ids 1 to 5. All of these ids are JSON numbers, unlike GET_BEAUTIFUL_NUMBERS, where ids are
     * quoted strings, so one int-typed id field cannot serve both bodies unchanged.
     */
    const val APP_INFO = """
            {
                    "data": {
                        "general": {
                            "AS_mod": false,
                            "payment_url": "https://payberry.ru/pay/4720/"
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
        """


    // Mock JSON body for the available rates response.
    const val GET_AVAILABLE_RATES = """
            {
              "data": [
                {
                  "id": 1,
                  "tariff_id": 1,
                  "name": "ПроСто",
                  "description": "",
                  "preview": "",
                  "logo": "",
                  "quotas": [
                    {
                      "value": "0",
                      "unit_id": 5,
                      "type": "call"
                    },
                    {
                      "value": "-1",
                      "unit_id": 3,
                      "type": "internet"
                    }
                  ],
                  "services": [
                    {
                      "name": "Еженедельный пакет услуг",
                      "descriptions": [
                        {
                          "value": "-1",
                          "unit_id": 2,
                          "title": "Звонки на номера K Telecom"
                        },
                        {
                          "value": "-1",
                          "unit_id": 10,
                          "title": "SMS на номера K Telecom"
                        },
                        {
                          "value": "100",
                          "unit_id": 2,
                          "title": "Пакет минут для звонков на номера операторов России (кроме K Telecom)"
                        },
                        {
                          "value": "-1",
                          "unit_id": 3,
                          "title": "Мобильный интернет трафик"
                        },
                        {
                          "value": "100",
                          "unit_id": 1,
                          "title": "Еженедельная абонентская плата"
                        }
                      ]
                    },
                    {
                      "name": "Входящие звонки",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Все входящие звонки"
                        }
                      ]
                    },
                    {
                      "name": "Исходящие звонки",
                      "descriptions": [
                        {
                          "value": "1",
                          "unit_id": 5,
                          "title": "Звонки на номера K Telecom (при отсутствии оплаченного периода) "
                        },
                        {
                          "value": "2",
                          "unit_id": 5,
                          "title": "Звонки на номера других операторов Р. Крым, г. Севастополь и Краснодарского края после исчерпания Пакета минут на номера операторов России"
                        },
                        {
                          "value": "3",
                          "unit_id": 5,
                          "title": "Звонки на номера остальных операторов России после исчерпания Пакета минут на номера операторов России"
                        }
                      ]
                    },
                    {
                      "name": "SMS-сообщения",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 6,
                          "title": "Входящее SMS-сообщение"
                        },
                        {
                          "value": "1",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера K Telecom (при отсутствии оплаченного периода)"
                        },
                        {
                          "value": "1",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера остальных операторов России"
                        }
                      ]
                    },
                    {
                      "name": "Международные звонки",
                      "descriptions": [
                        {
                          "value": "50",
                          "unit_id": 5,
                          "title": "Звонки на номера операторов других стран"
                        }
                      ]
                    },
                    {
                      "name": "Национальный роуминг",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Все входящие вызовы"
                        },
                        {
                          "value": "4,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                        },
                        {
                          "value": "0,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "0",
                          "unit_id": 6,
                          "title": "Входящее SMS-сообщение"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России"
                        },
                        {
                          "value": "1,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "3,95",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ"
                        },
                        {
                          "value": "0,50",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        }
                      ]
                    }
                  ]
                },
                {
                  "id": 3,
                  "tariff_id": 3,
                  "name": "Форсаж",
                  "description": "Интернет без ограничения скорости!",
                  "preview": "",
                  "logo": "",
                  "quotas": [
                    {
                      "value": "15",
                      "unit_id": 3,
                      "type": "internet"
                    }
                  ],
                  "services": [
                    {
                      "name": "Мобильный интернет",
                      "descriptions": [
                        {
                          "value": "15",
                          "unit_id": 3,
                          "title": "Ежемесячный объем интернет-трафика без ограничения скорости"
                        },
                        {
                          "value": "400",
                          "unit_id": 1,
                          "title": "Ежемесячная абонентская плата"
                        }
                      ]
                    },
                    {
                      "name": "Исходящие звонки",
                      "descriptions": [
                        {
                          "value": "3",
                          "unit_id": 5,
                          "title": "Звонки в сети K Telecom"
                        },
                        {
                          "value": "3",
                          "unit_id": 5,
                          "title": "Звонки на номера всех операторов Р. Крым, г. Севастополь и Краснодарского края"
                        },
                        {
                          "value": "9,50",
                          "unit_id": 5,
                          "title": "Звонки на номера остальных операторов России"
                        }
                      ]
                    },
                    {
                      "name": "SMS-сообщения",
                      "descriptions": [
                        {
                          "value": "2,00",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера K Telecom"
                        },
                        {
                          "value": "2,50",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на мобильные номера операторов России"
                        },
                        {
                          "value": "6,00",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера международных сотовых операторов"
                        }
                      ]
                    },
                    {
                      "name": "Международные звонки",
                      "descriptions": [
                        {
                          "value": "50",
                          "unit_id": 5,
                          "title": "Звонки на номера операторов других стран"
                        }
                      ]
                    },
                    {
                      "name": "Национальный роуминг",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Все входящие вызовы"
                        },
                        {
                          "value": "4,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                        },
                        {
                          "value": "0,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "0",
                          "unit_id": 6,
                          "title": "Входящее SMS-сообщение"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России"
                        },
                        {
                          "value": "1,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "3,95",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ"
                        },
                        {
                          "value": "0,50",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        }
                      ]
                    }
                  ]
                },
                {
                  "id": 4,
                  "tariff_id": 4,
                  "name": "Хит",
                  "description": "Общайся без ограничений",
                  "preview": "",
                  "logo": "",
                  "quotas": [
                    {
                      "value": "-1",
                      "unit_id": 3,
                      "type": "phone"
                    },
                    {
                      "value": "10",
                      "unit_id": 3,
                      "type": "internet"
                    },
                    {
                      "value": "-1",
                      "unit_id": 3,
                      "type": "sms"
                    }
                  ],
                  "services": [
                    {
                      "name": "Ежемесячный пакет услуг",
                      "descriptions": [
                        {
                          "value": "10",
                          "unit_id": 3,
                          "title": "Ежемесячный объем интернет-трафика"
                        },
                        {
                          "value": "-1",
                          "unit_id": 5,
                          "title": "Звонки на номера K Telecom"
                        },
                        {
                          "value": "-1",
                          "unit_id": 5,
                          "title": "Звонки на номера других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края"
                        },
                        {
                          "value": "-1",
                          "unit_id": 6,
                          "title": "SMS-сообщения на номера K Telecom"
                        },
                        {
                          "value": "-1",
                          "unit_id": 1,
                          "title": "Трафик в мессенджерах: Viber, WhatsApp, Skype"
                        },
                        {
                          "value": "250",
                          "unit_id": 1,
                          "title": "Ежемесячная абонентская плата"
                        }
                      ]
                    },
                    {
                      "name": "Ежесуточный пакет услуг (при отсутствии достаточной суммы для списания ежемесячной платы по тарифу)",
                      "descriptions": [
                        {
                          "value": "500",
                          "unit_id": 4,
                          "title": "Ежесуточный объём интернет трафика"
                        },
                        {
                          "value": "-1",
                          "unit_id": 5,
                          "title": "Звонки на номера K Telecom"
                        },
                        {
                          "value": "-1",
                          "unit_id": 5,
                          "title": "Звонки на номера других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края"
                        },
                        {
                          "value": "-1",
                          "unit_id": 6,
                          "title": "SMS-сообщения на номера K Telecom"
                        },
                        {
                          "value": "-1",
                          "unit_id": 1,
                          "title": "Трафик в мессенджерах: Viber, WhatsApp, Skype"
                        },
                        {
                          "value": "10",
                          "unit_id": 1,
                          "title": "Ежесуточная абонентская плата"
                        }
                      ]
                    },
                    {
                      "name": "Исходящие звонки",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Звонки в сети K Telecom"
                        },
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Звонки на номера всех операторов Р. Крым, г. Севастополь и Краснодарского края"
                        },
                        {
                          "value": "2",
                          "unit_id": 5,
                          "title": "Звонки на номера остальных операторов России"
                        }
                      ]
                    },
                    {
                      "name": "SMS-сообщения",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера K Telecom"
                        },
                        {
                          "value": "1",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на мобильные номера операторов России"
                        }
                      ]
                    },
                    {
                      "name": "Международные звонки",
                      "descriptions": [
                        {
                          "value": "50",
                          "unit_id": 5,
                          "title": "Звонки на номера операторов других стран"
                        }
                      ]
                    },
                    {
                      "name": "Национальный роуминг",
                      "descriptions": [
                        {
                          "value": "0",
                          "unit_id": 5,
                          "title": "Все входящие вызовы"
                        },
                        {
                          "value": "4,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                        },
                        {
                          "value": "0,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 5,
                          "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "0",
                          "unit_id": 6,
                          "title": "Входящее SMS-сообщение"
                        },
                        {
                          "value": "2,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России"
                        },
                        {
                          "value": "1,95",
                          "unit_id": 6,
                          "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        },
                        {
                          "value": "3,95",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ"
                        },
                        {
                          "value": "0,50",
                          "unit_id": 1,
                          "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                          "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                          "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                        }
                      ]
                    }
                  ]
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

    /**
     * This is the number catalogue body. data.items pairs each msisdn with a category_id, and
     * data.categories gives each category an id, a name and a price. Both kinds of id are quoted
     * strings while price is a bare JSON number, so matching an item to its category compares
     * strings, not ints. The single item has category_id "2", which matches neither listed id ("3"
     * or "101"), so a lookup from that item to its category comes back empty. The msisdn is kept
     * as a digit string rather than a number, so it stays exactly as written, including any
     * leading zeros a numeric type would drop.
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
     * This remains body has a zero balance: balance, monthly_charges and monthly_write_offs are
     * all 0, so any share computed against monthly_charges would have a zero denominator. Each
     * remains entry gives the amount left as value and the full package as quota.value, both as
     * strings, along with expires and is_main, which is false for both entries. As a worked
     * example, the internet entry has 15344.472663 left of 15360 with unit_id 4 (МБ in APP_INFO),
     * so 15.527337 МБ are used. The phone entry has 492 left of 500 with unit_id 2 (мин.), so 8
     * minutes are used. quota.type, "internet" or "phone", tells the two kinds apart.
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
     * This remains body has a nonzero balance of 461.72, written as a JSON number with a dot. Its
     * six entries cover several edges: a full package ("30" left of "30"), an emptied one ("0"
     * left of "150") and two partial ones where value is a bare number rather than a string. The
     * partial ones are 500 of 1024, about 48.8% left, and 1500 of 2048, about 73.2% left. The last
     * entry has a quota.value of "-1", so dividing its 10.265 by that gives -10.265. The sms entry
     * with unit_id 16 has no match in APP_INFO's units list, which covers ids 1 to 10. Only the
     * last entry has is_main false.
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
     * This is the contacts body. data is a flat array of four entries, each with type, title and
     * description. type takes three distinct values across the four entries: "phone" twice,
     * "email" once and "mobile" once, so the body covers each kind at least once. title is free
     * display text containing spaces and brackets, not a bare digit string, so it differs from the
     * msisdn fields elsewhere, which are plain digits. description is a short Russian caption for
     * each entry. The array order is the only ordering the body gives; no field ranks the entries.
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

    // Canned server responses returned instead of real network calls.
        const val GET_CURRENT_RATE = """
            {
              "data": {
                "id": 2,
                "name": "Форсаж 2",
                "description": "Почувствуй скорость 4G",
                "preview": "",
                "logo": "https://www.carrier.example/public/upload/tariff/4e9fd1192d2e55ad32d04caef46f706e.jpg",
                "quotas": [
                  {
                    "value": "500",
                    "unit_id": 2,
                    "type": "call"
                  },
                  {
                    "value": "15",
                    "unit_id": 3,
                    "type": "internet"
                  },
                  {
                    "value": "-1",
                    "unit_id": 10,
                    "type": "sms"
                  }
                ],
                "services": [
                  {
                    "name": "Ежемесячный пакет услуг",
                    "descriptions": [
                      {
                        "value": "500",
                        "unit_id": 2,
                        "title": " Пакет минут для звонков на номера Delta Net и других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края"
                      },
                      {
                        "value": "-1",
                        "unit_id": 10,
                        "title": "SMS-сообщения на номера Delta Net "
                      },
                      {
                        "value": "15",
                        "unit_id": 3,
                        "title": "Ежесуточный объем интернет-трафика на максимальной скорости"
                      },
                      {
                        "value": "400",
                        "unit_id": 1,
                        "title": "Ежемесячная абонентская плата"
                      }
                    ]
                  },
                  {
                    "name": "Исходящие звонки",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 5,
                        "title": "Звонки на номера Delta Net и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 1-й по 500-ю минуту в месяц)"
                      },
                      {
                        "value": "3",
                        "unit_id": 5,
                        "title": "Звонки на номера Delta Net и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 501-й минуты в месяц)"
                      },
                      {
                        "value": "5",
                        "unit_id": 5,
                        "title": "Звонки на номера остальных операторов России"
                      }
                    ]
                  },
                  {
                    "name": "SMS-сообщения",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера Delta Net"
                      },
                      {
                        "value": "3",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера остальных операторов России"
                      }
                    ]
                  },
                  {
                    "name": "Международные звонки",
                    "descriptions": [
                      {
                        "value": "50",
                        "unit_id": 5,
                        "title": "Звонки на номера операторов других стран"
                      }
                    ]
                  },
                  {
                    "name": "Национальный роуминг",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 5,
                        "title": "Все входящие вызовы"
                      },
                      {
                        "value": "4,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                      },
                      {
                        "value": "0,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов Delta Net с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                      },
                      {
                        "value": "2,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                      },
                      {
                        "value": "0",
                        "unit_id": 6,
                        "title": "Входящее SMS-сообщение"
                      },
                      {
                        "value": "2,95",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера операторов России"
                      },
                      {
                        "value": "1,95",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                      },
                      {
                        "value": "3,95",
                        "unit_id": 1,
                        "title": "Мобильный интернет за 1 МБ"
                      },
                      {
                        "value": "0,50",
                        "unit_id": 1,
                        "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.carrier.example/services/bolshaya_strana"
                      }
                    ]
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

    // Моковый ответы используемые API
    // Моковый ответ со списком предложений
    const val GET_OFFERS = """
                {
                    "data": [
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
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

    // Моковый ответ со списком офисов
    const val GET_OFFICES = """
            {
                "data": [{
                        "lat": "45.272605",
                        "lng": "36.057267",
                        "address": "пгт. Новониколаевка, 384 км, строение 1",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.711529",
                        "lng": "34.391965",
                        "address": "Джанкой, ул. Р. Люксембург, 4/3",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "08:00-17:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-17:00"
                            }
                        ],
                        "type": "salon"
                    }, {
                        "lat": "44.610251",
                        "lng": "33.520994",
                        "address": "Севастополь, ул. Большая Морская, 3",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-16:00"
                            }
                        ],
                        "type": "salon"
                    }, {
                        "lat": "44.607319",
                        "lng": "33.521901",
                        "address": "Севастополь, ул. Большая Морская, 15",
                        "work_time": [{
                                "week_day": "Пн-Вс",
                                "hours": "09:00-19:00"
                            },
                            {
                                "week_day": "Перерыв",
                                "hours": "13:00-13:30"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.944722",
                        "lng": "34.095170",
                        "address": "Симферополь, пр. Кирова, 5",
                        "work_time": [{
                                "week_day": "Пн-Пт",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Сб",
                                "hours": "09:00-16:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "выходной"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.951338",
                        "lng": "34.102528",
                        "address": "Симферополь, пр. Кирова, 27",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-16:00"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.958871",
                        "lng": "34.104369",
                        "address": "Симферополь, бул. Франко, 24",
                        "work_time": [{
                                "week_day": "Пн-Чт",
                                "hours": "9:00 – 18:00"
                            },
                            {
                                "week_day": "Пт",
                                "hours": "9:00 – 16:45"
                            },
                            {
                                "week_day": "Сб-Вс",
                                "hours": "выходной"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.958966",
                        "lng": "34.089286",
                        "address": "г.Симферополь, бульвар Ленина/Гагарина, 1",
                        "work_time": [{
                                "week_day": "Пн-Пт",
                                "hours": "09:00- 19:00"
                            },
                            {
                                "week_day": "Сб-Вс",
                                "hours": "09:00 - 18:00"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.969578",
                        "lng": "34.076281",
                        "address": "Симферополь, Евпаторийское шоссе 8, ТРК МЕГАНОМ",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-21:00"
                        }],
                        "type": "salon"
                    },
                    {
                        "lat": "44.986925",
                        "lng": "34.086402",
                        "address": "Симферопольул, Киевская, 189, ТРК ЮЖНАЯ ГАЛЛЕРЕЯ",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-21:00"
                        }],
                        "type": "salon"
                    },
                    {
                        "lat": "44.497209",
                        "lng": "34.170602",
                        "address": "Ялта, ул. Московская 1/6",
                        "work_time": [{
                            "week_day": "Пн-Сб",
                            "hours": "09:00-18:00"
                        }, {
                            "week_day": "Вс",
                            "hours": "09:00-16:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.194821",
                        "lng": "33.367777",
                        "address": "Евпаторияул, Дмитрия Ульянова, 1В",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.199051",
                        "lng": "33.355668",
                        "address": "Евпатория, ул. Фрунзе, 50",
                        "work_time": [{
                            "week_day": "Пн-Сб",
                            "hours": "09:00-18:00"
                        }, {
                            "week_day": "Вс",
                            "hours": "09:00-16:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "44.674776",
                        "lng": "34.399618",
                        "address": "Алушта, ул. Симферопольская, 1",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }, {
                            "week_day": "Перерыв",
                            "hours": "14:00-14:30"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.501984",
                        "lng": "32.712780",
                        "address": "Черноморское, ул.Димитрова,5",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "08:00-16:00"
                        }],
                        "type": "salon"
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

        /**
         * This is the registration check body. data.is_register is the quoted string "true", not a
         * JSON boolean, so whether a Boolean-typed field accepts it depends on the JSON library's
         * coercion rules, while a String field reads it as text. Its status block has message
         * "Success", status_code 0 and status_http 200, like every body here. However, its
         * description differs from the "Успешно" text the other bodies carry, so code that shows
         * the description displays different wording even though the codes report success.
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
         * This body answers the one-time password request. data.password is a fixed six-character
         * string, so every request answered from this constant gets the same value. A comparison
         * against it therefore succeeds only for that exact string, and matching is case-sensitive
         * under ordinary String equality. Because the body is a const val, the string is inlined
         * at each place it is referenced, so those places pick up a changed value when they are
         * recompiled. Apart from the password, the body has the same status block as every other
         * body here.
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
         * This is a login body. data.token is the string "1" and data.expire is the bare number
         * 299999999. That number fits in a 32-bit Int because it is below 2147483647. However,
         * multiplying it by 1000 in Int arithmetic would overflow, since 299999999000 exceeds that
         * limit, so any scaling of expire needs Long arithmetic. This body does not say what unit
         * expire is counted in; that is fixed by whatever reads it. LOGIN_2_RESPONSE differs only
         * in the token, so the token alone tells which of the two login bodies was served.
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

        /**
         * This is the second login body. It has the same fields and the same expire value as
         * LOGIN_1_RESPONSE, but token is "2". The distinct token is the only thing in the payload
         * that separates the two logins, so any code that tells them apart has to read token. Its
         * indentation differs from LOGIN_1_RESPONSE, which has no effect, because JSON parsing
         * ignores whitespace outside string values. The leading newline and spaces in the raw
         * string are skipped in the same way.
         */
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
         * This is a user profile body. data holds id, full_name, msisdn, email and the boolean
         * is_set_password. id is a JSON number, while msisdn is a ten-digit string and full_name
         * is Cyrillic text stored directly in the constant. This body and GET_USER_2_RESPONSE both
         * carry id 2 and is_set_password true. Only full_name and msisdn differ between them, so
         * anything that keys users by id treats the two profiles as one user, and only msisdn
         * tells them apart.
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

        /**
         * This is the second profile body. It has the same fields and id as GET_USER_1_RESPONSE,
         * with a different full_name and msisdn. Both profile bodies set is_set_password to true,
         * so neither one exercises the case where that flag is false. Any branch that depends on a
         * false value needs a body that provides it. As in the other bodies, the raw string starts
         * with a newline and indentation before the opening brace, which the JSON parser skips, so
         * trimming it is not required for parsing.
         */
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
