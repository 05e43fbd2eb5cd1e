package com.k.telecom.network.mock

/**
 * Canned JSON payloads served in place of real API responses.
 */
object MockResponses {

    /**
     * Raw string, so the JSON is kept exactly as written and nothing in it is escaped or
     * interpolated. Leading whitespace is part of the value because no trimIndent is applied,
     * which a JSON parser skips. As a const val it is inlined at each use site, so callers must be
     * rebuilt after an edit. The unit, service and FAQ category lists are each numbered from 1
     * with no gaps, and any code that looks entries up by id will see only these ids. The status
     * block reports success through both status_code 0 and status_http 200, so a consumer that
     * checks either one takes this payload as a success. The "payment_url" value is a real
     * external address, and anything that opens it from this mock reaches that live page. The
     * names are Cyrillic text, so the file must keep its UTF-8 encoding to preserve them.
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

}
