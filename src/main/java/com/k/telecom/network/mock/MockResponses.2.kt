package com.k.telecom.network.mock

// Mock JSON body for the available rates response.
object MockResponses {
    /**
     * Mock body returned in place of the available rates response, so that screens and parsing can
     * run without a server. It holds three rates with ids 1, 3 and 4. The ids are not contiguous,
     * so code must not treat an id as a list index. Each rate's tariff_id equals its id here, but
     * nothing in the data requires that.
     */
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
}
